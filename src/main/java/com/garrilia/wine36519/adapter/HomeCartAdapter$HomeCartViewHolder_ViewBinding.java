/*
 * Looks up each view of a cart store row by id inside the inflated row, assigns it to the matching
 * holder field, and clears those fields again on unbind. The constructor must run first, and
 * unbind may succeed only once per binding.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class HomeCartAdapter$HomeCartViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private HomeCartAdapter.HomeCartViewHolder target;

  @UiThread
  public HomeCartAdapter$HomeCartViewHolder_ViewBinding(HomeCartAdapter.HomeCartViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the row or the view is not of the given
    // class, the library throws with the quoted field name in its message.
    target.cbStore = Utils.findRequiredViewAsType(source, R.id.cb_store, "field 'cbStore'", CheckBox.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tvSettle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCartAdapter.HomeCartViewHolder target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbStore = null;
    target.tvStoreName = null;
    target.rcvProduct = null;
    target.viewDivider = null;
    target.tvTotalTitle = null;
    target.tvTotal = null;
    target.tvSettle = null;
  }
}
