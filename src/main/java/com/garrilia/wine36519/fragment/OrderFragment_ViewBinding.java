/*
 * Assigns OrderFragment's RecyclerView and SmartRefreshLayout fields from a root view by id,
 * failing if either view is missing or of another type, and nulls them again in unbind.
 */
package com.garrilia.wine36519.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    target.srlOrder = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'srlOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrder = null;
    target.srlOrder = null;
  }
}
