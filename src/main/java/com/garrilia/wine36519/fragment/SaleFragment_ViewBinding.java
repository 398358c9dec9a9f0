/*
 * Connects SaleFragment to its inflated layout. The constructor fills seventeen of its view fields
 * and routes taps on tv_settle and cl_cart to tvSettleClick and clCarClick; unbind nulls those
 * fields and removes both listeners. Only the two clicked views are kept here, since the other
 * views need no cleanup beyond clearing the fragment's field.
 */
package com.garrilia.wine36519.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garrilia.wine36519.R;

public class SaleFragment_ViewBinding implements Unbinder {
  private SaleFragment target;

  private View tvSettleView;
  private View clCartView;

  /**
   * Every lookup uses a Utils.findRequired call, so a layout lacking any of these ids, including
   * the three guidelines, fails when the fragment binds.
   */
  @UiThread
  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    View view;
    target.rcvBrand = Utils.findRequiredViewAsType(source, R.id.rcv_brand, "field 'rcvBrand'", RecyclerView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.stickHeader = Utils.findRequiredViewAsType(source, R.id.stick_header, "field 'stickHeader'", FrameLayout.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // view_divider is stored as a plain View, so no type check is done on it, unlike the other
    // fields.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Found once and cast to TextView for the field; the same View gets the listener, and the
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_settle, "field 'tvSettle' and method 'tvSettleClick'");
    target.tvSettle = Utils.castView(view, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    tvSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSettleClick();
      }
    });
    // Taps on the cart layout call target.clCarClick; the field and the listener share this View.
    view = Utils.findRequiredView(source, R.id.cl_cart, "field 'clCart' and method 'clCarClick'");
    target.clCart = Utils.castView(view, R.id.cl_cart, "field 'clCart'", ConstraintLayout.class);
    clCartView = view;
    // As with settle, the debouncing listener ignores a tap made before the main thread re-enables
    // clicks after any earlier debounced tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clCarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleFragment target = this.target;
    // A second unbind throws here; target is nulled before the fields, so a repeat always hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBrand = null;
    target.rcvGoods = null;
    target.tvHeader = null;
    target.stickHeader = null;
    target.rlGoods = null;
    target.rl = null;
    target.bottomSheetLayout = null;
    target.guideline = null;
    target.ivCart = null;
    target.guideline2 = null;
    target.guideline3 = null;
    target.tvNum = null;
    target.viewDivider = null;
    target.tvTotalTitle = null;
    target.tvTotal = null;
    target.tvSettle = null;
    target.clCart = null;

    // Both listeners hold the fragment through the captured target, so they are removed before the
    // view references are dropped.
    tvSettleView.setOnClickListener(null);
    tvSettleView = null;
    clCartView.setOnClickListener(null);
    clCartView = null;
  }
}
