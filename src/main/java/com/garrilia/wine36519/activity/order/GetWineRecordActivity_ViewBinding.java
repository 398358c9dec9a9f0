package com.garrilia.wine36519.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the record list of GetWineRecordActivity and the refresh layout around it.
 */
public class GetWineRecordActivity_ViewBinding implements Unbinder {
  private GetWineRecordActivity target;

  @UiThread
  public GetWineRecordActivity_ViewBinding(GetWineRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetWineRecordActivity_ViewBinding(GetWineRecordActivity target, View source) {
    this.target = target;

    target.rcvRecord = Utils.findRequiredViewAsType(source, R.id.rcv_record, "field 'rcvRecord'", RecyclerView.class);
    target.srlRecord = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srlRecord'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetWineRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvRecord = null;
    target.srlRecord = null;
  }
}
