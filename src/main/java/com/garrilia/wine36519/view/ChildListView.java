/*
 * ListView subclass that always measures its height with an effectively unbounded AT_MOST limit,
 * so it measures tall enough for all its rows rather than being capped by its parent.
 */
package com.garrilia.wine36519.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ChildListView extends ListView {
    public ChildListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChildListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildListView(Context context) {
        super(context);
    }

    /**
     * 重写onMeasure方法，高度使用AT_MOST和一个极大的尺寸来测量，
     * 使ListView在嵌套时完整的展示数据的所有子项。
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size inside the bits MeasureSpec reserves for size,
        // because its top two bits hold the mode.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
