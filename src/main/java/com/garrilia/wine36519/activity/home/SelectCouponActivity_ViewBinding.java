/*
 * Binds SelectCouponActivity's single RecyclerView field by id from a root view, using the decor
 * view when only the activity is given, and nulls it in unbind.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target, View source) {
    this.target = target;

    target.rcvCoupon = Utils.findRequiredViewAsType(source, R.id.rcv_coupon, "field 'rcvCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity target = this.target;
    // target is nulled before the field, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCoupon = null;
  }
}
