/*
 * Fills StoreListActivity's recycler view and refresh layout by id, fails at bind time if either
 * is missing or of another type, and clears both on unbind.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  /**
   * Searches the window's whole decor view, so it must run after the activity's content view is
   * set.
   */
  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target, View source) {
    this.target = target;

    target.rcvStore = Utils.findRequiredViewAsType(source, R.id.rcv_store, "field 'rcvStore'", RecyclerView.class);
    target.srlStore = Utils.findRequiredViewAsType(source, R.id.srl_store, "field 'srlStore'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    // Target is cleared right after this check, so only the first unbind passes and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvStore = null;
    target.srlStore = null;
  }
}
