/*
 * Connects MyCouponFragment's annotated view fields and click handlers to the views under a given
 * root, and undoes that in unbind. Each required view is looked up by id, cast to the field's type
 * and assigned. A missing view or a wrong type makes Utils throw, and the error message quotes the
 * field and method names. The four clickable text views are also kept here, so unbind can remove
 * their listeners after the fragment's fields have been nulled.
 */
package com.garrilia.wine36519.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCouponFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private MyCouponFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View tvCouponView;
  private View tvNoCouponView;
  private View tvVoucherView;
  private View tvNoVoucherView;

  /**
   * Views are looked up in the order written, and the first missing or mistyped one stops the
   * binding with an exception.
   */
  @UiThread
  public MyCouponFragment_ViewBinding(final MyCouponFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'tvCouponClick'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    // Each click goes through doClick to the matching @OnClick method on the fragment; the other
    // three clickable views follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCouponClick();
      }
    });
    target.rcvCoupon = Utils.findRequiredViewAsType(source, R.id.rcv_coupon, "field 'rcvCoupon'", RecyclerView.class);
    target.srlCoupon = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'srlCoupon'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_coupon, "field 'tvNoCoupon' and method 'tvNoCouponClick'");
    target.tvNoCoupon = Utils.castView(view, R.id.tv_no_coupon, "field 'tvNoCoupon'", TextView.class);
    tvNoCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNoCouponClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voucher, "field 'tvVoucher' and method 'tvVoucherClick'");
    target.tvVoucher = Utils.castView(view, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    tvVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVoucherClick();
      }
    });
    target.rcvVoucher = Utils.findRequiredViewAsType(source, R.id.rcv_voucher, "field 'rcvVoucher'", RecyclerView.class);
    target.srlVoucher = Utils.findRequiredViewAsType(source, R.id.srl_voucher, "field 'srlVoucher'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_voucher, "field 'tvNoVoucher' and method 'tvNoVoucherClick'");
    target.tvNoVoucher = Utils.castView(view, R.id.tv_no_voucher, "field 'tvNoVoucher'", TextView.class);
    tvNoVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNoVoucherClick();
      }
    });
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.rlVoucher = Utils.findRequiredViewAsType(source, R.id.rl_voucher, "field 'rlVoucher'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoupon = null;
    target.rcvCoupon = null;
    target.srlCoupon = null;
    target.tvNoCoupon = null;
    target.tvVoucher = null;
    target.rcvVoucher = null;
    target.srlVoucher = null;
    target.tvNoVoucher = null;
    target.rlCoupon = null;
    target.rlVoucher = null;

    // Removing the listeners drops the references each view holds, through its listener, back to
    // the fragment.
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvNoCouponView.setOnClickListener(null);
    tvNoCouponView = null;
    tvVoucherView.setOnClickListener(null);
    tvVoucherView = null;
    tvNoVoucherView.setOnClickListener(null);
    tvNoVoucherView = null;
  }
}
