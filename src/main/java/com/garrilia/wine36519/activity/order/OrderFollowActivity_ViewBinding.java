/*
 * Looks up each view field of OrderFollowActivity by id in a root view, requiring each to exist
 * with the expected type, and clears them all again in unbind. The one-argument constructor uses
 * the activity window's decor view as that root.
 */
package com.garrilia.wine36519.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderFollowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private OrderFollowActivity target;

  @UiThread
  public OrderFollowActivity_ViewBinding(OrderFollowActivity target) {
    // Delegates with the decor view, so the whole window's hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFollowActivity_ViewBinding(OrderFollowActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has a different type; the quoted field
    // name appears in that failure message.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvOrderStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_status_title, "field 'tvOrderStatusTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_no_title, "field 'tvOrderNoTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_time_title, "field 'tvOrderTimeTitle'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // viewTop is kept as a plain View, so it needs no type check.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.rcvFollow = Utils.findRequiredViewAsType(source, R.id.rcv_follow, "field 'rcvFollow'", RecyclerView.class);
    target.slr = Utils.findRequiredViewAsType(source, R.id.slr, "field 'slr'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFollowActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that is going away.
    target.ivTop = null;
    target.tvOrderStatusTitle = null;
    target.tvOrderStatus = null;
    target.tvOrderNoTitle = null;
    target.tvOrderNo = null;
    target.tvOrderTimeTitle = null;
    target.tvOrderTime = null;
    target.viewTop = null;
    target.rcvFollow = null;
    target.slr = null;
  }
}
