package com.garrilia.wine36519.helper;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.support.design.bottomnavigation.LabelVisibilityMode;

/**
 * 底部导航：关掉多于 3 项时的位移动画，每项都显示文字
 */
public class BottomNavigationViewHelper {

    public static void disableShiftMode(Context context, BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
