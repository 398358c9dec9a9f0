/*
 * Stand-in for ViewAnimator (com.github.florent37.viewanimator.ViewAnimator): moves a view along a
 * path (in its parent's coordinates) with Android's ValueAnimator, then calls the stop listener.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class ViewAnimator {
    private final View view;
    /**
     * Unless duration() is called, this runs for ValueAnimator's default of 300 ms, whereas
     * ViewAnimator's own default is 3000 ms.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private Path path;
    private AnimationListener.Stop stopListener;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator path(Path path) {
        this.path = path;
        return this;
    }

    public ViewAnimator accelerate() {
        animator.setInterpolator(new AccelerateInterpolator());
        return this;
    }

    public ViewAnimator duration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    public ViewAnimator start() {
        final PathMeasure measure = new PathMeasure(path, false);
        final float[] point = new float[2];
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                measure.getPosTan(measure.getLength() * (float) animation.getAnimatedValue(), point, null);
                view.setX(point[0]);
                view.setY(point[1]);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        animator.start();
        return this;
    }
}
