package com.garrilia.wine36519.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    private View viewIvScoreFirst;

    private View viewIvScoreSecond;

    private View viewIvScoreThird;

    private View viewIvScoreForth;

    private View viewIvScoreFifth;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_score_first, "field 'ivScoreFirst' and method 'ivScoreFirstClick'");
        target.ivScoreFirst = Utils.castView(view, R.id.iv_score_first, "field 'ivScoreFirst'", ImageView.class);
        viewIvScoreFirst = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivScoreFirstClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_score_second, "field 'ivScoreSecond' and method 'ivScoreSecondClick'");
        target.ivScoreSecond = Utils.castView(view, R.id.iv_score_second, "field 'ivScoreSecond'", ImageView.class);
        viewIvScoreSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivScoreSecondClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_score_third, "field 'ivScoreThird' and method 'ivScoreThirdClick'");
        target.ivScoreThird = Utils.castView(view, R.id.iv_score_third, "field 'ivScoreThird'", ImageView.class);
        viewIvScoreThird = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivScoreThirdClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_score_forth, "field 'ivScoreForth' and method 'ivScoreForthClick'");
        target.ivScoreForth = Utils.castView(view, R.id.iv_score_forth, "field 'ivScoreForth'", ImageView.class);
        viewIvScoreForth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivScoreForthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_score_fifth, "field 'ivScoreFifth' and method 'ivScoreFifthClick'");
        target.ivScoreFifth = Utils.castView(view, R.id.iv_score_fifth, "field 'ivScoreFifth'", ImageView.class);
        viewIvScoreFifth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivScoreFifthClick();
            }
        });
        target.rcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcvComment'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivScoreFirst = null;
        target.ivScoreSecond = null;
        target.ivScoreThird = null;
        target.ivScoreForth = null;
        target.ivScoreFifth = null;
        target.rcvComment = null;

        viewIvScoreFirst.setOnClickListener(null);
        viewIvScoreFirst = null;
        viewIvScoreSecond.setOnClickListener(null);
        viewIvScoreSecond = null;
        viewIvScoreThird.setOnClickListener(null);
        viewIvScoreThird = null;
        viewIvScoreForth.setOnClickListener(null);
        viewIvScoreForth = null;
        viewIvScoreFifth.setOnClickListener(null);
        viewIvScoreFifth = null;
    }
}
