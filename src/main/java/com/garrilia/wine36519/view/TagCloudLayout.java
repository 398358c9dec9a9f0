/*
 * Creates one child view per adapter item and places them in rows, moving to a new row when the
 * next view would overflow the width, with an 8 dp gap between views and between rows. setAdapter
 * registers an observer, so any data change rebuilds every child through bindViews. Each child's
 * click reports its adapter position to the listener. onMeasure and onLayout apply the same
 * wrapping rule: the first sizes the group and the second places the children.
 */
package com.garrilia.wine36519.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 标签流式布局：按适配器顺序每项一个子 View，一行放不下就换行；点击时回调位置
 */
public class TagCloudLayout extends ViewGroup {
    /**
     * 8 dp converted to pixels; at density 2 this is 16 px.
     */
    private final int spacing;
    private BaseAdapter adapter;
    private TagItemClickListener itemClickListener;
    /**
     * Each change rebuilds all children from scratch; no views are reused.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindViews();
        }
    };

    public interface TagItemClickListener {
        void itemClick(View view, int position);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Detaching from the previous adapter keeps its later changes from rebuilding this layout;
        // the new adapter must not be null.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        bindViews();
    }

    public void setItemClickListener(TagItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void bindViews() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the index, captured by this item's click listener.
            final int position = i;
            // With no convertView passed, the adapter builds a new view for each item on every
            // rebuild.
            View view = adapter.getView(i, null, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setAdapter still
                    // receives clicks.
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(v, position);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width, no row ever wraps.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check keeps a view wider than the whole width alone on its row instead of
            // adding an empty row. With maxWidth 300, spacing 16 and views 120 wide, x is 272
            // after two views, and 272 + 120 > 300 starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // Trailing spacing is subtracted, so the widest row counts its views and the gaps
            // between them only.
            width = Math.max(width, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Adds the last row's height; with no children, the height is just the padding.
        height += lineHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The limit is the right content edge in local coordinates, and x starts at paddingLeft,
        // so this check matches onMeasure's padding-free comparison and the rows break at the same
        // views.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                y += lineHeight + spacing;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
