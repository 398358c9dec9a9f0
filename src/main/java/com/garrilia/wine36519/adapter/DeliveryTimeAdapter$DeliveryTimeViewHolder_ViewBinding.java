/*
 * Finds the minutes label and the clock label of a delivery-time row by id and stores them in a
 * DeliveryTimeAdapter.DeliveryTimeViewHolder. unbind sets both fields to null again. Each lookup
 * is required and type-checked, so a missing id or a non-TextView under one of them fails on
 * construction.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class DeliveryTimeAdapter$DeliveryTimeViewHolder_ViewBinding implements Unbinder {
  private DeliveryTimeAdapter.DeliveryTimeViewHolder target;

  @UiThread
  public DeliveryTimeAdapter$DeliveryTimeViewHolder_ViewBinding(
      DeliveryTimeAdapter.DeliveryTimeViewHolder target, View source) {
    this.target = target;

    target.tvDeliveryMinute = Utils.findRequiredViewAsType(source, R.id.tv_delivery_minute, "field 'tvDeliveryMinute'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTimeAdapter.DeliveryTimeViewHolder target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryMinute = null;
    target.tvDeliveryTime = null;
  }
}
