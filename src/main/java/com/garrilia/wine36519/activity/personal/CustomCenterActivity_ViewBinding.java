/*
 * ButterKnife binder for CustomCenterActivity. It finds the six bound views and attaches
 * debouncing click listeners that call the activity's five click methods. Each clicked view is
 * kept in a field so that unbind can detach its listener. The RecyclerView is bound as a field
 * only and gets no listener.
 */
package com.garrilia.wine36519.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class CustomCenterActivity_ViewBinding implements Unbinder {
  private CustomCenterActivity target;

  /**
   * One field per clickable view (store query, refund, delivery service, safe center, custom
   * service), read only by unbind.
   */
  private View view2131231423;

  private View view2131231382;

  private View view2131231277;

  private View view2131231399;

  private View view2131230983;

  @UiThread
  public CustomCenterActivity_ViewBinding(CustomCenterActivity target) {
    // Binding from the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCenterActivity_ViewBinding(final CustomCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming both the field and the method
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_store_query, "field 'tvStoreQuery' and method 'tvStoreQueryClick'");
    target.tvStoreQuery = Utils.castView(view, R.id.tv_store_query, "field 'tvStoreQuery'", TextView.class);
    view2131231423 = view;
    // Debouncing ignores clicks until the main thread re-enables it, so a double tap starts the
    // next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStoreQueryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'tvRefundClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRefundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_service, "field 'tvDeliveryService' and method 'tvDeliveryServiceClick'");
    target.tvDeliveryService = Utils.castView(view, R.id.tv_delivery_service, "field 'tvDeliveryService'", TextView.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeliveryServiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe_center, "field 'tvSafeCenter' and method 'tvSafeCenterClick'");
    target.tvSafeCenter = Utils.castView(view, R.id.tv_safe_center, "field 'tvSafeCenter'", TextView.class);
    view2131231399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSafeCenterClick();
      }
    });
    // Bound without a listener; its rows come from the adapter the activity sets.
    target.rcvProblem = Utils.findRequiredViewAsType(source, R.id.rcv_problem, "field 'rcvProblem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_custom_service, "field 'ivCustomService' and method 'ivCustomServiceClick'");
    target.ivCustomService = Utils.castView(view, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCustomServiceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCenterActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreQuery = null;
    target.tvRefund = null;
    target.tvDeliveryService = null;
    target.tvSafeCenter = null;
    target.rcvProblem = null;
    target.ivCustomService = null;

    // Each saved view loses its listener so the view hierarchy stops referencing the activity.
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231399.setOnClickListener(null);
    view2131231399 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
  }
}
