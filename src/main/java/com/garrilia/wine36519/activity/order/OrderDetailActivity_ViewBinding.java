/*
 * Connects OrderDetailActivity to its order-detail layout by looking up each view by resource id,
 * storing it in the activity's fields, and routing click events to the activity's handler methods.
 * Construction must run on the UI thread after the layout is in place, because each lookup is a
 * required one and fails at once if an id is absent or has another type. Clickable views are also
 * kept in this object's own fields, so that unbind() can detach their listeners after it has
 * nulled every activity field. Unbinding is one-shot: a second call throws instead of silently
 * doing nothing.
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
 * Works as ButterKnife's Unbinder for the activity: whoever holds this object calls unbind() once
 * when the views go away, usually in the activity's teardown.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(). A null here means the bindings have already
     * been cleared, which is what unbind() checks before doing anything.
     */
    private OrderDetailActivity target;

    /**
     * Each of these twelve fields keeps the raw View that got a click listener, and only so that
     * unbind() can call setOnClickListener(null) on it. The activity-side fields are nulled first,
     * so these are the only handles left for that.
     */
    private View tvViewDetailView;
    private View btnMapView;
    private View tvPayView;
    private View tvTakeDeliveryView;
    private View tvSelfGetView;
    private View tvGetWineSelfView;
    private View tvGetWineOnlineView;
    private View tvCancelView;
    private View tvCancelReturnView;
    private View tvCommentView;
    private View tvSaleReturnView;
    private View tvDeleteView;

    /**
     * Convenience constructor for binding inside an activity's own window.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window hierarchy rather than a single subtree. The content view must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because each anonymous click listener below captures it
     * directly. Those listeners therefore reach the activity through that captured reference, not
     * through this.target.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for every view that needs both a typed field and a click
        // listener; it is overwritten before each use.
        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
        // message, if the id is missing or the view is not the given class. Binding therefore
        // stops at the first layout mismatch and leaves any later fields unset.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        // Looked up untyped first so the same View can take a listener and be stored for unbind().
        // castView then checks that it is a TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_view_detail, "field 'tvViewDetail' and method 'selectMap'");
        target.tvViewDetail = Utils.castView(view, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
        tvViewDetailView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before an earlier
        // debounced click has finished dispatching. A quick double tap therefore calls selectMap()
        // once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectMap();
            }
        });
        // The MapView is only stored here. Its own lifecycle calls are left to the activity.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        // The detail text and this button both call the same selectMap() handler, so tapping
        // either one has the same effect.
        view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'selectMap'");
        target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", Button.class);
        btnMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectMap();
            }
        });
        // Views from here on have no listener, so only the activity field is set and nothing is
        // kept for unbind().
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tvNum3'", TextView.class);
        target.tvToDelivery = Utils.findRequiredViewAsType(source, R.id.tv_to_delivery, "field 'tvToDelivery'", TextView.class);
        target.tvInDelivery = Utils.findRequiredViewAsType(source, R.id.tv_in_delivery, "field 'tvInDelivery'", TextView.class);
        target.tvSigned = Utils.findRequiredViewAsType(source, R.id.tv_signed, "field 'tvSigned'", TextView.class);
        // view1 and view2 are bound as plain View with no type check, so any view type in the
        // layout under these ids is accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.clStatus = Utils.findRequiredViewAsType(source, R.id.cl_status, "field 'clStatus'", ConstraintLayout.class);
        target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", Guideline.class);
        target.tvDeliveryInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_info_title, "field 'tvDeliveryInfoTitle'", TextView.class);
        target.tvReceiptInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_receipt_info_title, "field 'tvReceiptInfoTitle'", TextView.class);
        target.tvReceiptInfo = Utils.findRequiredViewAsType(source, R.id.tv_receipt_info, "field 'tvReceiptInfo'", TextView.class);
        target.clReceiptInfo = Utils.findRequiredViewAsType(source, R.id.cl_receipt_info, "field 'clReceiptInfo'", ConstraintLayout.class);
        target.tvStoreAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_address_title, "field 'tvStoreAddressTitle'", TextView.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
        target.clStoreAddress = Utils.findRequiredViewAsType(source, R.id.cl_store_address, "field 'clStoreAddress'", ConstraintLayout.class);
        target.tvStockOwnerTitle = Utils.findRequiredViewAsType(source, R.id.tv_stock_owner_title, "field 'tvStockOwnerTitle'", TextView.class);
        target.tvStockOwner = Utils.findRequiredViewAsType(source, R.id.tv_stock_owner, "field 'tvStockOwner'", TextView.class);
        target.clStockOwner = Utils.findRequiredViewAsType(source, R.id.cl_stock_owner, "field 'clStockOwner'", ConstraintLayout.class);
        target.tvDeliveryTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time_title, "field 'tvDeliveryTimeTitle'", TextView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.clDeliveryTime = Utils.findRequiredViewAsType(source, R.id.cl_delivery_time, "field 'clDeliveryTime'", ConstraintLayout.class);
        target.tvGetterPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_getter_phone_title, "field 'tvGetterPhoneTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.clGetterPhone = Utils.findRequiredViewAsType(source, R.id.cl_getter_phone, "field 'clGetterPhone'", ConstraintLayout.class);
        target.tvDeliveryFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee_title, "field 'tvDeliveryFeeTitle'", TextView.class);
        target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
        target.clDeliveryFee = Utils.findRequiredViewAsType(source, R.id.cl_delivery_fee, "field 'clDeliveryFee'", ConstraintLayout.class);
        target.tvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'tvRemarkTitle'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.clOrderInfo = Utils.findRequiredViewAsType(source, R.id.cl_order_info, "field 'clOrderInfo'", ConstraintLayout.class);
        target.tvOrderInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_info_title, "field 'tvOrderInfoTitle'", TextView.class);
        // Like view1, the divider-like views viewOrderInfo, viewCoupon and viewTotalPay are bound
        // untyped.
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
        // The action views from here to tvDelete all use the same pattern: look up untyped, cast
        // into the typed field, keep the raw View, then attach a debounced listener that forwards
        // to the named activity method.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'tvPayClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvPayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take_delivery, "field 'tvTakeDelivery' and method 'tvTakeDeliveryClick'");
        target.tvTakeDelivery = Utils.castView(view, R.id.tv_take_delivery, "field 'tvTakeDelivery'", TextView.class);
        tvTakeDeliveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvTakeDeliveryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_self_get, "field 'tvSelfGet' and method 'tvSelfGetClick'");
        target.tvSelfGet = Utils.castView(view, R.id.tv_self_get, "field 'tvSelfGet'", TextView.class);
        tvSelfGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the pay, take-delivery and cancel handlers, tvSelfGetClick takes the
                // clicked View, so the handler receives v, which is the tv_self_get view itself.
                target.tvSelfGetClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_wine_self, "field 'tvGetWineSelf' and method 'tvGetWineClick'");
        target.tvGetWineSelf = Utils.castView(view, R.id.tv_get_wine_self, "field 'tvGetWineSelf'", TextView.class);
        tvGetWineSelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tv_get_wine_self view calls tvGetWineClick rather than a method named after
                // the view, and passes the clicked View.
                target.tvGetWineClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_wine_online, "field 'tvGetWineOnline' and method 'tvGetWineOnlineClick'");
        target.tvGetWineOnline = Utils.castView(view, R.id.tv_get_wine_online, "field 'tvGetWineOnline'", TextView.class);
        tvGetWineOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Also passes the clicked View, unlike the remaining handlers below, which take no
                // arguments.
                target.tvGetWineOnlineClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'tvCancelClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_return, "field 'tvCancelReturn' and method 'tvCancelReturnClick'");
        target.tvCancelReturn = Utils.castView(view, R.id.tv_cancel_return, "field 'tvCancelReturn'", TextView.class);
        tvCancelReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvCancelReturnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'tvCommentClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvCommentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale_return, "field 'tvSaleReturn' and method 'tvSaleReturnCLick'");
        target.tvSaleReturn = Utils.castView(view, R.id.tv_sale_return, "field 'tvSaleReturn'", TextView.class);
        tvSaleReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler name tvSaleReturnCLick must match the activity's method exactly,
                // including its capitalization, or this class will not compile.
                target.tvSaleReturnCLick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'tvDeleteClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvDeleteClick();
            }
        });
        // The remaining views come after all the action views, so a missing id here is reported
        // only once every listener above has already been attached.
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvOrderMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_member_title, "field 'tvOrderMemberTitle'", TextView.class);
        target.tvOrderMember = Utils.findRequiredViewAsType(source, R.id.tv_order_member, "field 'tvOrderMember'", TextView.class);
        // The SmartRefreshLayout is only stored. Refresh listeners and loading behaviour are set
        // up elsewhere by the activity.
        target.slr = Utils.findRequiredViewAsType(source, R.id.slr, "field 'slr'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the activity fields can still be cleared after
        // this.target is set to null.
        OrderDetailActivity target = this.target;
        // The guard makes a second unbind() throw, because the first call leaves this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step throws, the next unbind() call
        // sees null and throws instead of running partly again.
        this.target = null;

        // Nulls every view field the constructor assigned, including those bound through castView.
        // The activity then holds no views after unbinding, and later code that reads these fields
        // gets null.
        target.tvOrderStatus = null;
        target.tvViewDetail = null;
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
        target.tvDeliveryInfoTitle = null;
        target.tvReceiptInfoTitle = null;
        target.tvReceiptInfo = null;
        target.clReceiptInfo = null;
        target.tvStoreAddressTitle = null;
        target.tvStoreAddress = null;
        target.clStoreAddress = null;
        target.tvStockOwnerTitle = null;
        target.tvStockOwner = null;
        target.clStockOwner = null;
        target.tvDeliveryTimeTitle = null;
        target.tvDeliveryTime = null;
        target.clDeliveryTime = null;
        target.tvGetterPhoneTitle = null;
        target.tvPhone = null;
        target.clGetterPhone = null;
        target.tvDeliveryFeeTitle = null;
        target.tvDeliveryFee = null;
        target.clDeliveryFee = null;
        target.tvRemarkTitle = null;
        target.tvRemark = null;
        target.llInfo = null;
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
        target.tvPay = null;
        target.tvTakeDelivery = null;
        target.tvSelfGet = null;
        target.tvGetWineSelf = null;
        target.tvGetWineOnline = null;
        target.tvCancel = null;
        target.tvCancelReturn = null;
        target.tvComment = null;
        target.tvSaleReturn = null;
        target.tvDelete = null;
        target.clTop = null;
        target.tvStoreName = null;
        target.tvOrderMemberTitle = null;
        target.tvOrderMember = null;
        target.slr = null;

        // Removing each listener breaks the view-to-activity link held by the anonymous listener,
        // which captured the final target parameter. Nulling the stored View afterwards drops this
        // binder's own reference as well. Each of the twelve stored views gets the same two steps.
        tvViewDetailView.setOnClickListener(null);
        tvViewDetailView = null;
        btnMapView.setOnClickListener(null);
        btnMapView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvTakeDeliveryView.setOnClickListener(null);
        tvTakeDeliveryView = null;
        tvSelfGetView.setOnClickListener(null);
        tvSelfGetView = null;
        tvGetWineSelfView.setOnClickListener(null);
        tvGetWineSelfView = null;
        tvGetWineOnlineView.setOnClickListener(null);
        tvGetWineOnlineView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvCancelReturnView.setOnClickListener(null);
        tvCancelReturnView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvSaleReturnView.setOnClickListener(null);
        tvSaleReturnView = null;
        tvDeleteView.setOnClickListener(null);
        // After this last pair, the binder holds no views and no activity, and only the one-shot
        // guard on target is left.
        tvDeleteView = null;
    }
}
