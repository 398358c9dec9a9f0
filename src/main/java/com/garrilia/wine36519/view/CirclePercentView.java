package com.garrilia.wine36519.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garrilia.wine36519.R;

/**
 * 领券进度环：灰色底环上按百分比画主题色圆弧，中间写百分比，数值变化时按插值器动画
 */
public class CirclePercentView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(getResources().getColor(R.color.base_color));
    }

    public void setPercentData(float target, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofFloat(percent, target);
        animator.setInterpolator(interpolator);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ringPaint.setColor(getResources().getColor(R.color.gray_ED));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(getResources().getColor(R.color.base_color));
        canvas.drawArc(oval, -90, 360 * percent / 100, false, ringPaint);
        canvas.drawText((int) percent + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
