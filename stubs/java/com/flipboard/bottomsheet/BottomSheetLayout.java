/*
 * Stand-in for BottomSheet (com.flipboard.bottomsheet.BottomSheetLayout): a FrameLayout that shows a
 * sheet view over its content, pinned to the bottom, over a dimmed backdrop that dismisses it when
 * touched outside the sheet.
 */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View backdrop;
    private View sheetView;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithSheetView(View view) {
        dismissSheet();
        backdrop = new View(getContext());
        backdrop.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        backdrop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
        addView(backdrop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        sheetView = view;
        // The sheet takes the touches that fall on it; only the backdrop around it dismisses.
        view.setClickable(true);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            removeView(backdrop);
            sheetView = null;
            backdrop = null;
        }
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }
}
