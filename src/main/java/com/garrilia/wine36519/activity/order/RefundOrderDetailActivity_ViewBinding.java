/*
 * Binds the views of a refund order detail screen from a view tree into fields of the activity,
 * and wires four clickable views to the activity's handler methods. The two-argument constructor
 * does all the work. It finds each id under the given root, checks its type, assigns it to the
 * matching field on the target, and attaches a debounced click listener where a handler exists.
 * The four clickable views are also kept in this object's own fields so unbind can detach their
 * listeners later. unbind must run only once after construction: it nulls every field the
 * constructor set and throws on any later call.
 */
package com.garrilia.wine36519.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implementing Unbinder lets whoever holds this object release every binding below through a
 * single unbind call.
 */
public class RefundOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; a null value here is how unbind detects
   * that the bindings were already cleared.
   */
  private RefundOrderDetailActivity target;

  /**
   * Kept apart from target.tvViewDetail because unbind nulls the target's fields first and still
   * needs this view to remove its click listener.
   */
  private View boundTvViewDetail;

  /**
   * The view whose listener calls selectMap, held only so unbind can detach that listener.
   */
  private View boundBtnMap;

  /**
   * The view whose listener calls tvCancelReturnClick, held only for listener removal in unbind.
   */
  private View boundTvCancelReturn;

  /**
   * The view whose listener calls tvDeleteClick, held only for listener removal in unbind.
   */
  private View boundTvDelete;

  /**
   * Uses the decor view, the root of the activity's window, as the search root, so every id is
   * looked up across the whole window. The content view must already be set, or the required
   * lookups below throw.
   */
  @UiThread
  public RefundOrderDetailActivity_ViewBinding(RefundOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is missing from source, or the view is not of the
   * requested class, Utils throws with the quoted description. Any layout change must therefore
   * keep all these ids and types, and the description string only feeds that error message.
   */
  @UiThread
  public RefundOrderDetailActivity_ViewBinding(final RefundOrderDetailActivity target,
      View source) {
    this.target = target;

    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    View tvViewDetail;
    // Looked up as a plain View first and cast afterwards because the raw View is needed twice: as
    // the field value and as the listener holder stored in boundTvViewDetail.
    tvViewDetail = Utils.findRequiredView(source, R.id.tv_view_detail, "field 'tvViewDetail' and method 'selectMap'");
    target.tvViewDetail = Utils.castView(tvViewDetail, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
    boundTvViewDetail = tvViewDetail;
    // The debouncing listener ignores a click that arrives before the previous click's debounce
    // has reset, so a fast double tap runs selectMap once rather than twice.
    tvViewDetail.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMap();
      }
    });
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    View btnMap;
    // This button routes to the same selectMap method as tvViewDetail, so both views trigger one
    // handler.
    btnMap = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'selectMap'");
    target.btnMap = Utils.castView(btnMap, R.id.btn_map, "field 'btnMap'", Button.class);
    boundBtnMap = btnMap;
    btnMap.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMap();
      }
    });
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tvNum3'", TextView.class);
    target.tvToDelivery = Utils.findRequiredViewAsType(source, R.id.tv_to_delivery, "field 'tvToDelivery'", TextView.class);
    target.tvInDelivery = Utils.findRequiredViewAsType(source, R.id.tv_in_delivery, "field 'tvInDelivery'", TextView.class);
    target.tvSigned = Utils.findRequiredViewAsType(source, R.id.tv_signed, "field 'tvSigned'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.clStatus = Utils.findRequiredViewAsType(source, R.id.cl_status, "field 'clStatus'", ConstraintLayout.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", Guideline.class);
    target.tvRefundMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_money_title, "field 'tvRefundMoneyTitle'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.clRefundMoney = Utils.findRequiredViewAsType(source, R.id.cl_refund_money, "field 'clRefundMoney'", ConstraintLayout.class);
    target.tvGoodsStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_status_title, "field 'tvGoodsStatusTitle'", TextView.class);
    target.tvGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
    target.clGoodsStatus = Utils.findRequiredViewAsType(source, R.id.cl_goods_status, "field 'clGoodsStatus'", ConstraintLayout.class);
    target.tvRefundMethodTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_method_title, "field 'tvRefundMethodTitle'", TextView.class);
    target.tvRefundMethod = Utils.findRequiredViewAsType(source, R.id.tv_refund_method, "field 'tvRefundMethod'", TextView.class);
    target.clRefundMethod = Utils.findRequiredViewAsType(source, R.id.cl_refund_method, "field 'clRefundMethod'", ConstraintLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
    target.rcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'rcvPhoto'", RecyclerView.class);
    target.clOrderInfo = Utils.findRequiredViewAsType(source, R.id.cl_order_info, "field 'clOrderInfo'", ConstraintLayout.class);
    target.tvOrderInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_info_title, "field 'tvOrderInfoTitle'", TextView.class);
    target.viewOrderInfo = Utils.findRequiredView(source, R.id.view_order_info, "field 'viewOrderInfo'");
    target.tvOrderNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_number_title, "field 'tvOrderNumberTitle'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_time_title, "field 'tvOrderTimeTitle'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_total_title, "field 'tvOrderTotalTitle'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvOrderFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_fee_title, "field 'tvOrderFeeTitle'", TextView.class);
    target.tvOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'tvOrderFee'", TextView.class);
    target.tvOrderCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_title, "field 'tvOrderCouponTitle'", TextView.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.viewCoupon = Utils.findRequiredView(source, R.id.view_coupon, "field 'viewCoupon'");
    target.tvOrderTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_order_total_pay, "field 'tvOrderTotalPay'", TextView.class);
    target.viewTotalPay = Utils.findRequiredView(source, R.id.view_total_pay, "field 'viewTotalPay'");
    View tvCancelReturn;
    // Same find, cast, store and listen sequence as tvViewDetail; here the click handler is
    // tvCancelReturnClick.
    tvCancelReturn = Utils.findRequiredView(source, R.id.tv_cancel_return, "field 'tvCancelReturn' and method 'tvCancelReturnClick'");
    target.tvCancelReturn = Utils.castView(tvCancelReturn, R.id.tv_cancel_return, "field 'tvCancelReturn'", TextView.class);
    boundTvCancelReturn = tvCancelReturn;
    tvCancelReturn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancelReturnClick();
      }
    });
    target.slr = Utils.findRequiredViewAsType(source, R.id.slr, "field 'slr'", SmartRefreshLayout.class);
    target.tvWaitRefund = Utils.findRequiredViewAsType(source, R.id.tv_wait_refund, "field 'tvWaitRefund'", TextView.class);
    View tvDelete;
    // Same sequence again, wiring this view's clicks to tvDeleteClick.
    tvDelete = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'tvDeleteClick'");
    target.tvDelete = Utils.castView(tvDelete, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    boundTvDelete = tvDelete;
    tvDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeleteClick();
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, otherwise the
   * fields and listeners bound here are never released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the resets. A second unbind
    // call then hits the exception instead of clearing twice, while the local keeps the activity
    // reachable for the resets below.
    RefundOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor assigned on the target is reset to null, so the activity
    // keeps no references to views from this tree after unbind.
    target.tvOrderStatus = null;
    target.tvViewDetail = null;
    target.clTop = null;
    target.map = null;
    target.btnMap = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvToDelivery = null;
    target.tvInDelivery = null;
    target.tvSigned = null;
    target.view1 = null;
    target.view2 = null;
    target.clStatus = null;
    target.rcvProduct = null;
    target.ivGoods = null;
    target.tvRefundMoneyTitle = null;
    target.tvRefundMoney = null;
    target.clRefundMoney = null;
    target.tvGoodsStatusTitle = null;
    target.tvGoodsStatus = null;
    target.clGoodsStatus = null;
    target.tvRefundMethodTitle = null;
    target.tvRefundMethod = null;
    target.clRefundMethod = null;
    target.tvRemark = null;
    target.llInfo = null;
    target.tvPhotoTitle = null;
    target.rcvPhoto = null;
    target.clOrderInfo = null;
    target.tvOrderInfoTitle = null;
    target.viewOrderInfo = null;
    target.tvOrderNumberTitle = null;
    target.tvOrderNumber = null;
    target.tvOrderTimeTitle = null;
    target.tvOrderTime = null;
    target.tvOrderTotalTitle = null;
    target.tvOrderTotal = null;
    target.tvOrderFeeTitle = null;
    target.tvOrderFee = null;
    target.tvOrderCouponTitle = null;
    target.tvOrderCoupon = null;
    target.viewCoupon = null;
    target.tvOrderTotalPay = null;
    target.viewTotalPay = null;
    target.tvCancelReturn = null;
    target.slr = null;
    target.tvWaitRefund = null;
    target.tvDelete = null;

    // Each anonymous listener captures target, so leaving a listener on its view would keep the
    // activity reachable through that view. Each listener is therefore removed before the stored
    // view reference is dropped.
    boundTvViewDetail.setOnClickListener(null);
    boundTvViewDetail = null;
    boundBtnMap.setOnClickListener(null);
    boundBtnMap = null;
    boundTvCancelReturn.setOnClickListener(null);
    boundTvCancelReturn = null;
    boundTvDelete.setOnClickListener(null);
    boundTvDelete = null;
  }
}
