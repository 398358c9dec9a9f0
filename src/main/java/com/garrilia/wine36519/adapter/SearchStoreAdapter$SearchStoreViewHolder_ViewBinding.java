/*
 * Looks up the six views of a search-store row inside the source view and writes them into the
 * holder's fields, then sets those fields back to null on unbind. The constructor must run before
 * the holder's views are used. unbind is allowed once per binding, because the first call clears
 * target.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class SearchStoreAdapter$SearchStoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null here means unbind has already run.
   */
  private SearchStoreAdapter.SearchStoreViewHolder target;

  @UiThread
  public SearchStoreAdapter$SearchStoreViewHolder_ViewBinding(
      SearchStoreAdapter.SearchStoreViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception Utils raises when the id is missing from
    // the inflated layout or has another view type.
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoreAdapter.SearchStoreViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind call throw instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStore = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.rcvProduct = null;
  }
}
