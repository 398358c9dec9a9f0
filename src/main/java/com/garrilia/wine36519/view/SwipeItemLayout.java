/*
 * Lays out a row whose first child fills the width and whose other children sit side by side past
 * its right edge, and reveals them by scrolling the whole group sideways. The nested listener is
 * attached to a RecyclerView. On a down it records the row under the finger and that row's current
 * scroll. On a mostly horizontal move past the touch slop it takes over the gesture. It then
 * passes each move to scrollMenu, which clamps the offset between zero and the menu width, and on
 * up or cancel calls settle, which snaps to the nearer end.
 */
package com.garrilia.wine36519.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑出菜单的列表项：第一个子 View 是内容，占满宽度；其余子 View 是菜单，排在内容右侧，左滑露出
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sums the measured widths of every child after the first, so the result only makes sense
     * after onMeasure; with a single child it is 0 and the row cannot open.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    void scrollMenu(int x) {
        // Clamps the offset to [0, menuWidth]; with a 240 px menu, x = -30 scrolls to 0 and x =
        // 300 scrolls to 240.
        scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
    }

    void settle() {
        // Opens fully only when more than half of the menu shows: with a 240 px menu, scrollX 121
        // snaps to 240, while exactly 120 snaps back to 0.
        scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getChildAt(0);
        // The content is forced to the exact parent width, so at scroll 0 it covers the visible
        // area and the menu starts just off the right edge; at least one child is required.
        measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = content.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            // Each menu child takes the content's height exactly and may be at most the full row
            // width.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children go left to right from x = 0, so the menu starts at the content's width, outside
        // the bounds, and becomes visible only through scrollTo.
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * 交给 RecyclerView：横向拖动时拖开或合上手指下的 SwipeItemLayout，松手时停在全开或全关
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * The minimum horizontal travel in pixels, taken from the platform's scaled touch slop,
         * before a move counts as a swipe.
         */
        private final int touchSlop;
        /**
         * Shared between onInterceptTouchEvent and onTouchEvent and reset on every down, so each
         * gesture works on the row it began on.
         */
        private SwipeItemLayout item;
        private float downX;
        private float downY;
        private int startScroll;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // A row that is not a SwipeItemLayout leaves item null, and then both
                    // callbacks ignore the rest of the gesture.
                    item = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    downX = e.getX();
                    downY = e.getY();
                    // Starting from the row's current scroll lets a drag on an already open row
                    // continue from where it is, instead of jumping.
                    startScroll = item == null ? 0 : item.getScrollX();
                    dragging = false;
                    // The down is never intercepted, so taps still reach the row's own children.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // A swipe needs more than the slop sideways and more sideways than vertical
                    // travel; with a slop of 8, dx 20 and dy 5 start a drag, while dx 20 and dy 30
                    // leave the list scrolling.
                    if (item != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Also stops the RecyclerView's own parent, such as a horizontal pager,
                        // from taking the gesture.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning true makes the RecyclerView send the rest of the gesture to
                    // onTouchEvent; once set, dragging stays true until up or cancel.
                    return dragging;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (item == null) {
                return;
            }
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Moving the finger left raises the scroll: with startScroll 0, downX 500 and the
                // finger now at 380, 120 px of menu show.
                item.scrollMenu((int) (startScroll + downX - e.getX()));
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                item.settle();
                dragging = false;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
