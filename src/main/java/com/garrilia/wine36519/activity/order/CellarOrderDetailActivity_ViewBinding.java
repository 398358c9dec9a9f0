/*
 * Binds the order-detail screen's views into fields of a CellarOrderDetailActivity and wires four
 * clickable views to its handler methods, then undoes both in unbind. The two-argument constructor
 * does every lookup against one root view, and the one-argument form uses the activity window's
 * decor view as that root. Each clickable view is also kept in a field of this class so that
 * unbind can detach its listener. unbind works only once: it clears target first and throws on any
 * later call.
 */
package com.garrilia.wine36519.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CellarOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private CellarOrderDetailActivity target;

  /**
   * Holds the btn_map view so unbind can remove its click listener. The next three fields do the
   * same for tv_cancel, tv_take_delivery and tv_delete.
   */
  private View view2131230770;

  private View view2131231243;

  private View view2131231427;

  private View view2131231269;

  @UiThread
  public CellarOrderDetailActivity_ViewBinding(CellarOrderDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CellarOrderDetailActivity_ViewBinding(final CellarOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type. A layout missing any of these ids stops binding at that view.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // A clickable view is fetched once as a plain View and cast for the field. That same instance
    // gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'selectMap'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", Button.class);
    view2131230770 = view;
    // DebouncingOnClickListener drops taps that follow quickly after one already handled, so a
    // fast double tap calls selectMap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // view1 and view2 are bound as plain View, so no type check applies to them.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.clStatus = Utils.findRequiredViewAsType(source, R.id.cl_status, "field 'clStatus'", ConstraintLayout.class);
    target.tvDeliveryTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time_title, "field 'tvDeliveryTimeTitle'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.clDeliveryTime = Utils.findRequiredViewAsType(source, R.id.cl_delivery_time, "field 'clDeliveryTime'", ConstraintLayout.class);
    target.tvGetterPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_getter_phone_title, "field 'tvGetterPhoneTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.clGetterPhone = Utils.findRequiredViewAsType(source, R.id.cl_getter_phone, "field 'clGetterPhone'", ConstraintLayout.class);
    target.rcvFollow = Utils.findRequiredViewAsType(source, R.id.rcv_follow, "field 'rcvFollow'", RecyclerView.class);
    // Same pattern as btn_map: the tv_cancel view becomes the tvCancel field, gets the
    // tvCancelClick handler and is kept in view2131231243.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'tvCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_delivery, "field 'tvTakeDelivery' and method 'tvTakeDeliveryClick'");
    target.tvTakeDelivery = Utils.castView(view, R.id.tv_take_delivery, "field 'tvTakeDelivery'", TextView.class);
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTakeDeliveryClick();
      }
    });
    // The handler name is tvDeletteClick, spelled as the activity declares it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'tvDeletteClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeletteClick();
      }
    });
    target.slr = Utils.findRequiredViewAsType(source, R.id.slr, "field 'slr'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CellarOrderDetailActivity target = this.target;
    // A repeated unbind finds target already null and fails loudly instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views from this layout.
    target.tvOrderStatus = null;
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
    target.tvDeliveryTimeTitle = null;
    target.tvDeliveryTime = null;
    target.clDeliveryTime = null;
    target.tvGetterPhoneTitle = null;
    target.tvPhone = null;
    target.clGetterPhone = null;
    target.rcvFollow = null;
    target.tvCancel = null;
    target.tvTakeDelivery = null;
    target.tvDelete = null;
    target.slr = null;

    // Removing listeners ends the link from each view back to the activity through the anonymous
    // listener. Each view field is then nulled too.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
  }
}
