/*
 * Binds the views of SaleReturnActivity's layout into its fields and attaches click handlers,
 * using ButterKnife's Utils helpers to look each view up by id. The two-argument constructor does
 * all lookups and wires three clickable views, two to selectReturnWay and one to tvSubmitClick. It
 * keeps a reference to each clickable view so that unbind can detach its listener later. unbind
 * nulls every field it set and can run only once per binding.
 */
package com.garrilia.wine36519.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

/**
 * Implements Unbinder so the caller can release the bindings with a single unbind call.
 */
public class SaleReturnActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the bindings are live; unbind sets it to null and uses that to detect a
   * second call.
   */
  private SaleReturnActivity target;

  /**
   * This field and the next two hold the three views that get click listeners, so unbind can
   * remove those listeners again.
   */
  private View view2131231393;

  private View view2131231392;

  private View view2131231424;

  @UiThread
  public SaleReturnActivity_ViewBinding(SaleReturnActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleReturnActivity_ViewBinding(final SaleReturnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted description
    // appears in the error message.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    target.viewProduct = Utils.findRequiredView(source, R.id.view_product, "field 'viewProduct'");
    target.tvRefundTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_title, "field 'tvRefundTitle'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This view is both stored in a field and made clickable, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_return_way_title, "field 'tvReturnWayTitle' and method 'selectReturnWay'");
    target.tvReturnWayTitle = Utils.castView(view, R.id.tv_return_way_title, "field 'tvReturnWayTitle'", TextView.class);
    view2131231393 = view;
    // The debouncing listener ignores rapid repeated taps, so one quick double tap calls
    // selectReturnWay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReturnWay();
      }
    });
    // Both the return way title and its value open the same chooser, so tapping either part of the
    // row works.
    view = Utils.findRequiredView(source, R.id.tv_return_way, "field 'tvReturnWay' and method 'selectReturnWay'");
    target.tvReturnWay = Utils.castView(view, R.id.tv_return_way, "field 'tvReturnWay'", TextView.class);
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReturnWay();
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    target.tvUploadPhoto = Utils.findRequiredViewAsType(source, R.id.tv_upload_photo, "field 'tvUploadPhoto'", TextView.class);
    target.rcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'rcvPhoto'", RecyclerView.class);
    // The submit button is both bound to a field and wired to tvSubmitClick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'tvSubmitClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleReturnActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a failure later in this method still leaves the binding marked
    // as cleared.
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.rcvProduct = null;
    target.viewProduct = null;
    target.tvRefundTitle = null;
    target.tvRefundMoney = null;
    target.tvStatusTitle = null;
    target.tvStatus = null;
    target.tvReturnWayTitle = null;
    target.tvReturnWay = null;
    target.etRemark = null;
    target.rlRemark = null;
    target.tvUploadPhoto = null;
    target.rcvPhoto = null;
    target.tvSubmit = null;

    // Removing the listeners drops the anonymous classes that point back to target, so the views
    // no longer keep the activity reachable.
    view2131231393.setOnClickListener(null);
    view2131231393 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
  }
}
