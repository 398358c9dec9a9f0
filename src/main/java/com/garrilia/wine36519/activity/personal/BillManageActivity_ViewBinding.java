/*
 * Binds BillManageActivity's invoice RecyclerView from its layout and clears it on unbind; no
 * listeners are involved.
 */
package com.garrilia.wine36519.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class BillManageActivity_ViewBinding implements Unbinder {
  private BillManageActivity target;

  @UiThread
  public BillManageActivity_ViewBinding(BillManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillManageActivity_ViewBinding(BillManageActivity target, View source) {
    this.target = target;

    // Throws when rcv_bill is missing or is not a RecyclerView, instead of leaving the field null.
    target.rcvBill = Utils.findRequiredViewAsType(source, R.id.rcv_bill, "field 'rcvBill'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillManageActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBill = null;
  }
}
