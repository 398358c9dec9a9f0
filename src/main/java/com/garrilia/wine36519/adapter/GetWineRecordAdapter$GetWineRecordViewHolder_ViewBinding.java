/*
 * Binds a GetWineRecordAdapter.GetWineRecordViewHolder to the eight views of one pickup record row
 * and clears them again. The constructor finds each view by id in source and stores it in the
 * holder field of the same name. unbind nulls those fields and drops the target, and a second call
 * throws.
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

public class GetWineRecordAdapter$GetWineRecordViewHolder_ViewBinding implements Unbinder {
  private GetWineRecordAdapter.GetWineRecordViewHolder target;

  @UiThread
  public GetWineRecordAdapter$GetWineRecordViewHolder_ViewBinding(GetWineRecordAdapter.GetWineRecordViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw instead of leaving a null field, so the layout must
    // contain every id listed here.
    target.tvNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_title, "field 'tvNoTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    // The divider is stored as a plain View, so no type cast is checked for it.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTakeDelivery = Utils.findRequiredViewAsType(source, R.id.tv_take_delivery, "field 'tvTakeDelivery'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetWineRecordAdapter.GetWineRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoTitle = null;
    target.tvNo = null;
    target.tvOrderStatus = null;
    target.rcvProduct = null;
    target.viewDivider = null;
    target.tvCancel = null;
    target.tvTakeDelivery = null;
    target.tvDelete = null;
  }
}
