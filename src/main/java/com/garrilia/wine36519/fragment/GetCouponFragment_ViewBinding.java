/*
 * Binds GetCouponFragment's list, refresh layout and empty-state text by id. It also routes clicks
 * on the empty-state text to tvNoCouponClick through a DebouncingOnClickListener. The clicked view
 * is held in a field so that unbind can detach its listener as well as clearing the three fields.
 * A second unbind throws IllegalStateException.
 */
package com.garrilia.wine36519.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GetCouponFragment_ViewBinding implements Unbinder {
  private GetCouponFragment target;

  /**
   * Holds the empty-state view so unbind can remove its click listener.
   */
  private View view2131231334;

  @UiThread
  public GetCouponFragment_ViewBinding(final GetCouponFragment target, View source) {
    this.target = target;

    View view;
    target.rcvCoupon = Utils.findRequiredViewAsType(source, R.id.rcv_coupon, "field 'rcvCoupon'", RecyclerView.class);
    target.srlCoupon = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'srlCoupon'", SmartRefreshLayout.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_no_coupon, "field 'tvNoCoupon' and method 'tvNoCouponClick'");
    target.tvNoCoupon = Utils.castView(view, R.id.tv_no_coupon, "field 'tvNoCoupon'", TextView.class);
    view2131231334 = view;
    // The debouncing listener filters rapid repeated taps, so each accepted tap reloads page 1
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The final target parameter is captured, so clicks reach the fragment given to the
        // constructor.
        target.tvNoCouponClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCoupon = null;
    target.srlCoupon = null;
    target.tvNoCoupon = null;

    // Detaching the listener stops the view from holding a reference to the fragment after
    // unbinding.
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
  }
}
