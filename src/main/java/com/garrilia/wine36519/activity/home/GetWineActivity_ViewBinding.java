/*
 * Connects a GetWineActivity to its layout's views. The constructor finds each required view by
 * id, checks its type and assigns it to the activity's field, and for seven views installs a
 * debounced click listener that calls the matching activity method. Those seven views are also
 * held in this object's fields so unbind can remove their listeners after nulling the activity's
 * view fields. Both the delivery time title and the delivery time value route to
 * tvDeliveryTimeClick, so tapping either runs the same handler. The binding is single use, and a
 * second unbind throws.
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

public class GetWineActivity_ViewBinding implements Unbinder {
  private GetWineActivity target;

  /**
   * Views that received click listeners, kept only for unbind; each of the seven is assigned
   * exactly once in the two-argument constructor and cleared once in unbind.
   */
  private View view2131231280;

  private View view2131231252;

  private View view2131231419;

  private View view2131231342;

  private View view2131231377;

  private View view2131231279;

  private View view2131231408;

  /**
   * Uses the window's decor view as the lookup root, so the content layout must already be set or
   * every required lookup below throws.
   */
  @UiThread
  public GetWineActivity_ViewBinding(GetWineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetWineActivity_ViewBinding(final GetWineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view is not a TextView; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_online_delivery, "field 'tvOnlineDelivery' and method 'tvOnlineDeliveryClick'");
    target.tvOnlineDelivery = Utils.castView(view, R.id.tv_online_delivery, "field 'tvOnlineDelivery'", TextView.class);
    // Stored so unbind can detach the listener, which captures the final target and would
    // otherwise keep the activity reachable through this view.
    view2131231342 = view;
    // Debounced listener: a click arriving before the main thread has handled the previous one is
    // dropped, so tvOnlineDeliveryClick is not run twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOnlineDeliveryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_get, "field 'tvSelfGet' and method 'tvSelfGetClick'");
    target.tvSelfGet = Utils.castView(view, R.id.tv_self_get, "field 'tvSelfGet'", TextView.class);
    view2131231408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSelfGetClick();
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", Guideline.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    target.tvDeliveryInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_info_title, "field 'tvDeliveryInfoTitle'", TextView.class);
    target.tvReceiptInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_receipt_info_title, "field 'tvReceiptInfoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receipt_info, "field 'tvReceiptInfo' and method 'tvReceiptInfoClick'");
    target.tvReceiptInfo = Utils.castView(view, R.id.tv_receipt_info, "field 'tvReceiptInfo'", TextView.class);
    view2131231377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvReceiptInfoClick();
      }
    });
    target.clReceiptInfo = Utils.findRequiredViewAsType(source, R.id.cl_receipt_info, "field 'clReceiptInfo'", ConstraintLayout.class);
    target.tvStoreAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_address_title, "field 'tvStoreAddressTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_address, "field 'tvStoreAddress' and method 'tvStoreAddressClick'");
    target.tvStoreAddress = Utils.castView(view, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStoreAddressClick();
      }
    });
    target.clStoreAddress = Utils.findRequiredViewAsType(source, R.id.cl_store_address, "field 'clStoreAddress'", ConstraintLayout.class);
    // The title view shares tvDeliveryTimeClick with the value view bound next, yet each gets its
    // own listener and its own kept field, so both must be detached in unbind.
    view = Utils.findRequiredView(source, R.id.tv_delivery_time_title, "field 'tvDeliveryTimeTitle' and method 'tvDeliveryTimeClick'");
    target.tvDeliveryTimeTitle = Utils.castView(view, R.id.tv_delivery_time_title, "field 'tvDeliveryTimeTitle'", TextView.class);
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeliveryTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime' and method 'tvDeliveryTimeClick'");
    target.tvDeliveryTime = Utils.castView(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeliveryTimeClick();
      }
    });
    target.clDeliveryTime = Utils.findRequiredViewAsType(source, R.id.cl_delivery_time, "field 'clDeliveryTime'", ConstraintLayout.class);
    target.tvGetterPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_getter_phone_title, "field 'tvGetterPhoneTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.clGetterPhone = Utils.findRequiredViewAsType(source, R.id.cl_getter_phone, "field 'clGetterPhone'", ConstraintLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // findRequiredViewAsType fails if the view with this id is not a ScrollView.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", ScrollView.class);
    // The confirm view is the last clickable binding; if any earlier required lookup throws, this
    // listener is never attached.
    view = Utils.findRequiredView(source, R.id.tv_confirm_get, "field 'tvConfirmGet' and method 'tvConfirmGetClick'");
    target.tvConfirmGet = Utils.castView(view, R.id.tv_confirm_get, "field 'tvConfirmGet'", TextView.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvConfirmGetClick();
      }
    });
  }

  /**
   * Single use: target is nulled before anything else, so a repeated call meets the null check and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetWineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds no view references, so any later use of these fields by
    // the activity gets a NullPointerException.
    target.tvOnlineDelivery = null;
    target.tvSelfGet = null;
    target.ivGoods = null;
    target.rcvProduct = null;
    target.tvDeliveryInfoTitle = null;
    target.tvReceiptInfoTitle = null;
    target.tvReceiptInfo = null;
    target.clReceiptInfo = null;
    target.tvStoreAddressTitle = null;
    target.tvStoreAddress = null;
    target.clStoreAddress = null;
    target.tvDeliveryTimeTitle = null;
    target.tvDeliveryTime = null;
    target.clDeliveryTime = null;
    target.tvGetterPhoneTitle = null;
    target.etPhone = null;
    target.clGetterPhone = null;
    target.tvRemark = null;
    target.etRemark = null;
    target.llInfo = null;
    target.fragment = null;
    target.tvConfirmGet = null;

    // Removes the listener from each kept view and drops the view; the order differs from the
    // field declarations, but all seven are cleared.
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
    view2131231377.setOnClickListener(null);
    view2131231377 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
  }
}
