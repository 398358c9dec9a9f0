/*
 * Wires a ConfirmOrderActivity to its order-confirmation layout. The constructor finds each
 * required view under a root, assigns it to the matching activity field and attaches debounced
 * click handlers; unbind nulls those fields and removes the handlers. Three label and value pairs
 * share one activity method each: the store address title and value, the delivery time title and
 * value, and the coupon title and value. Tapping either view of a pair runs the same handler. The
 * one-argument constructor takes the window's decor view as root, so the content view must be set
 * first, and unbind may be called only once.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind nulls it, and a null value here marks the binding
   * as already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Twelve views receive click listeners, and each is recorded here so unbind can clear its
   * listener. The activity fields for these views are nulled before the listeners are removed, so
   * these references are the ones used for that step.
   */
  private View tvOnlineDeliveryClickView;
  private View tvSelfGetClickView;
  private View tvStockClickView;
  private View tvReceiptInfoClickView;
  /**
   * The store address title and value call the same method but are tracked separately, because
   * each has its own listener to remove.
   */
  private View tvStoreAddressTitleClickView;
  private View tvStoreAddressClickView;
  private View tvDeliveryTimeTitleClickView;
  private View tvDeliveryTimeClickView;
  private View tvBillTypeClickView;
  private View tvCouponTitleClickView;
  private View tvCouponClickView;
  private View tvSubmitClickView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Looks ids up across the whole window, so it only succeeds once the activity's layout has
    // been inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw IllegalStateException with this
    // description text. Construction stops at the first failure, leaving every later field unset
    // and no listeners attached after that point.
    view = Utils.findRequiredView(source, R.id.tv_online_delivery, "field 'tvOnlineDelivery' and method 'tvOnlineDeliveryClick'");
    target.tvOnlineDelivery = Utils.castView(view, R.id.tv_online_delivery, "field 'tvOnlineDelivery'", TextView.class);
    tvOnlineDeliveryClickView = view;
    // Clicks that come before the main thread has run the re-enable step queued by an earlier
    // click are ignored. Because that gate is shared by all such listeners, two bound views tapped
    // at the same instant trigger only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOnlineDeliveryClick();
      }
    });
    // Each bound handler follows the same steps: look the view up, cast it for the field, keep it
    // for unbind, then attach a listener that forwards to the activity.
    view = Utils.findRequiredView(source, R.id.tv_self_get, "field 'tvSelfGet' and method 'tvSelfGetClick'");
    target.tvSelfGet = Utils.castView(view, R.id.tv_self_get, "field 'tvSelfGet'", TextView.class);
    tvSelfGetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSelfGetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'tvStockClick'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    tvStockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStockClick();
      }
    });
    // Plain View lookups skip the type cast, so any view type with this id is accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", Guideline.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    target.tvDeliveryInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_info_title, "field 'tvDeliveryInfoTitle'", TextView.class);
    target.tvReceiptInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_receipt_info_title, "field 'tvReceiptInfoTitle'", TextView.class);
    // The receipt info value is tappable, but its title above is bound as a field only, with no
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_receipt_info, "field 'tvReceiptInfo' and method 'tvReceiptInfoClick'");
    target.tvReceiptInfo = Utils.castView(view, R.id.tv_receipt_info, "field 'tvReceiptInfo'", TextView.class);
    tvReceiptInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvReceiptInfoClick();
      }
    });
    target.clReceiptInfo = Utils.findRequiredViewAsType(source, R.id.cl_receipt_info, "field 'clReceiptInfo'", ConstraintLayout.class);
    // The title and the address value both route to tvStoreAddressClick, so the row responds
    // whichever text is tapped.
    view = Utils.findRequiredView(source, R.id.tv_store_address_title, "field 'tvStoreAddressTitle' and method 'tvStoreAddressClick'");
    target.tvStoreAddressTitle = Utils.castView(view, R.id.tv_store_address_title, "field 'tvStoreAddressTitle'", TextView.class);
    tvStoreAddressTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStoreAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_address, "field 'tvStoreAddress' and method 'tvStoreAddressClick'");
    target.tvStoreAddress = Utils.castView(view, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    tvStoreAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStoreAddressClick();
      }
    });
    // Container rows such as this one are bound as fields without handlers, so the activity can
    // show, hide or restyle the whole row through them.
    target.clStoreAddress = Utils.findRequiredViewAsType(source, R.id.cl_store_address, "field 'clStoreAddress'", ConstraintLayout.class);
    target.tvStockOwnerTitle = Utils.findRequiredViewAsType(source, R.id.tv_stock_owner_title, "field 'tvStockOwnerTitle'", TextView.class);
    target.tvStockOwner = Utils.findRequiredViewAsType(source, R.id.tv_stock_owner, "field 'tvStockOwner'", TextView.class);
    target.clStockOwner = Utils.findRequiredViewAsType(source, R.id.cl_stock_owner, "field 'clStockOwner'", ConstraintLayout.class);
    // As with the store address, the title and the value for delivery time share
    // tvDeliveryTimeClick.
    view = Utils.findRequiredView(source, R.id.tv_delivery_time_title, "field 'tvDeliveryTimeTitle' and method 'tvDeliveryTimeClick'");
    target.tvDeliveryTimeTitle = Utils.castView(view, R.id.tv_delivery_time_title, "field 'tvDeliveryTimeTitle'", TextView.class);
    tvDeliveryTimeTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeliveryTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime' and method 'tvDeliveryTimeClick'");
    target.tvDeliveryTime = Utils.castView(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    tvDeliveryTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeliveryTimeClick();
      }
    });
    target.clDeliveryTime = Utils.findRequiredViewAsType(source, R.id.cl_delivery_time, "field 'clDeliveryTime'", ConstraintLayout.class);
    target.tvGetterPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_getter_phone_title, "field 'tvGetterPhoneTitle'", TextView.class);
    // The phone field is read by the activity rather than clicked, so it is bound without any
    // listener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.clGetterPhone = Utils.findRequiredViewAsType(source, R.id.cl_getter_phone, "field 'clGetterPhone'", ConstraintLayout.class);
    target.tvDeliveryFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee_title, "field 'tvDeliveryFeeTitle'", TextView.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
    target.clDeliveryFee = Utils.findRequiredViewAsType(source, R.id.cl_delivery_fee, "field 'clDeliveryFee'", ConstraintLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_title, "field 'tvBillTitle'", TextView.class);
    // Only the bill type value is clickable; tvBillTitle above it is bound as a field without a
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_bill_type, "field 'tvBillType' and method 'tvBillTypeClick'");
    target.tvBillType = Utils.castView(view, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    tvBillTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBillTypeClick();
      }
    });
    target.viewBill = Utils.findRequiredView(source, R.id.view_bill, "field 'viewBill'");
    // The coupon title and the coupon value both call tvCouponClick, giving the same result from
    // either view.
    view = Utils.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle' and method 'tvCouponClick'");
    target.tvCouponTitle = Utils.castView(view, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    tvCouponTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCouponClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'tvCouponClick'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCouponClick();
      }
    });
    target.viewCoupon = Utils.findRequiredView(source, R.id.view_coupon, "field 'viewCoupon'");
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", ScrollView.class);
    // The submit button goes through the same shared debounce gate as every other handler in this
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'tvSubmitClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmitClick();
      }
    });
    // The price, count and member views below are bound as fields only; the activity fills them
    // in, and none of them reacts to taps.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.constraintLayoutBottom = Utils.findRequiredViewAsType(source, R.id.constraint_layout_bottom, "field 'constraintLayoutBottom'", ConstraintLayout.class);
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.viewMember = Utils.findRequiredView(source, R.id.view_member, "field 'viewMember'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Reading target into a local and then nulling the member means any later call fails here,
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, each of these activity fields reads as null, so code that runs after unbind
    // must not use them.
    target.tvOnlineDelivery = null;
    target.tvSelfGet = null;
    target.tvStock = null;
    target.viewDivider = null;
    target.viewDivider2 = null;
    target.ivGoods = null;
    target.rcvProduct = null;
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
    target.etPhone = null;
    target.clGetterPhone = null;
    target.tvDeliveryFeeTitle = null;
    target.tvDeliveryFee = null;
    target.clDeliveryFee = null;
    target.tvRemark = null;
    target.etRemark = null;
    target.llInfo = null;
    target.tvBillTitle = null;
    target.tvBillType = null;
    target.viewBill = null;
    target.tvCouponTitle = null;
    target.tvCoupon = null;
    target.viewCoupon = null;
    target.fragment = null;
    target.tvSubmit = null;
    target.tvPrice = null;
    target.tvPriceTitle = null;
    target.tvNum = null;
    target.constraintLayoutBottom = null;
    target.tvMemberTitle = null;
    target.tvMember = null;
    target.viewMember = null;

    // Each tracked view loses its listener before its reference is dropped. Nulling the reference
    // first would leave no way to reach that view to detach the listener.
    tvOnlineDeliveryClickView.setOnClickListener(null);
    tvOnlineDeliveryClickView = null;
    tvSelfGetClickView.setOnClickListener(null);
    tvSelfGetClickView = null;
    tvStockClickView.setOnClickListener(null);
    tvStockClickView = null;
    tvReceiptInfoClickView.setOnClickListener(null);
    tvReceiptInfoClickView = null;
    tvStoreAddressTitleClickView.setOnClickListener(null);
    tvStoreAddressTitleClickView = null;
    tvStoreAddressClickView.setOnClickListener(null);
    tvStoreAddressClickView = null;
    tvDeliveryTimeTitleClickView.setOnClickListener(null);
    tvDeliveryTimeTitleClickView = null;
    tvDeliveryTimeClickView.setOnClickListener(null);
    tvDeliveryTimeClickView = null;
    tvBillTypeClickView.setOnClickListener(null);
    tvBillTypeClickView = null;
    tvCouponTitleClickView.setOnClickListener(null);
    tvCouponTitleClickView = null;
    tvCouponClickView.setOnClickListener(null);
    tvCouponClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
