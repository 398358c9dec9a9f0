/*
 * Fills ViewCommentActivity's recycler view and refresh layout by id, throwing at bind time if
 * either is missing or of the wrong type, and nulls both on unbind.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ViewCommentActivity_ViewBinding implements Unbinder {
  private ViewCommentActivity target;

  /**
   * Uses the decor view as the search root, so it must be called after setContentView.
   */
  @UiThread
  public ViewCommentActivity_ViewBinding(ViewCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewCommentActivity_ViewBinding(ViewCommentActivity target, View source) {
    this.target = target;

    target.rcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcvComment'", RecyclerView.class);
    target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCommentActivity target = this.target;
    // Target is nulled right after this check, so only the first unbind passes and later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvComment = null;
    target.srlComment = null;
  }
}
