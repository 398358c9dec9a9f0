/*
 * Looks up each view field of OrderAdapter.OrderViewHolder in an item view, and later clears those
 * fields again. The constructor finds every required view by resource id and assigns it straight
 * into the holder's fields, casting where a field has a narrower type than View. unbind() sets
 * every one of those fields back to null and then refuses a second call. It holds only one piece
 * of state, the target holder, which is non-null exactly from construction until the first
 * unbind().
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

/**
 * ButterKnife.bind looks for a class named after the target's binary name plus "_ViewBinding",
 * which is this class for the nested holder. It writes the holder's package-private fields
 * directly, so it must stay in the same package.
 */
public class OrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); null marks that the bindings were already
   * released.
   */
  private OrderAdapter.OrderViewHolder target;

  @UiThread
  public OrderAdapter$OrderViewHolder_ViewBinding(OrderAdapter.OrderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name only appears in that error message.
    target.tvNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_title, "field 'tvNoTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    // viewDivider is declared as a plain View, so no cast is requested here.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvSelfGet = Utils.findRequiredViewAsType(source, R.id.tv_self_get, "field 'tvSelfGet'", TextView.class);
    target.tvGetWine = Utils.findRequiredViewAsType(source, R.id.tv_get_wine, "field 'tvGetWine'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvCancelReturn = Utils.findRequiredViewAsType(source, R.id.tv_cancel_return, "field 'tvCancelReturn'", TextView.class);
    target.tvTakeDelivery = Utils.findRequiredViewAsType(source, R.id.tv_take_delivery, "field 'tvTakeDelivery'", TextView.class);
    target.tvSaleReturn = Utils.findRequiredViewAsType(source, R.id.tv_sale_return, "field 'tvSaleReturn'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvWaitRefund = Utils.findRequiredViewAsType(source, R.id.tv_wait_refund, "field 'tvWaitRefund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and clear the field before nulling, so any later call sees null and throws
    // instead of running twice.
    OrderAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here; a field added to the holder must be
    // added in both places.
    target.tvNoTitle = null;
    target.tvNo = null;
    target.tvOrderStatus = null;
    target.rcvProduct = null;
    target.viewDivider = null;
    target.tvPrice = null;
    target.text = null;
    target.tvCount = null;
    target.tvPay = null;
    target.tvSelfGet = null;
    target.tvGetWine = null;
    target.tvCancel = null;
    target.tvCancelReturn = null;
    target.tvTakeDelivery = null;
    target.tvSaleReturn = null;
    target.tvComment = null;
    target.tvDelete = null;
    target.tvWaitRefund = null;
  }
}
