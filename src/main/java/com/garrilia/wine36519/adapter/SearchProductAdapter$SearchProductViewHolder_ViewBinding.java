/*
 * Wires the image, name and price views of a search result row into a
 * SearchProductAdapter.SearchProductViewHolder and clears them on unbind, which can run only once
 * per instance.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class SearchProductAdapter$SearchProductViewHolder_ViewBinding implements Unbinder {
  private SearchProductAdapter.SearchProductViewHolder target;

  @UiThread
  public SearchProductAdapter$SearchProductViewHolder_ViewBinding(
      SearchProductAdapter.SearchProductViewHolder target, View source) {
    this.target = target;

    // Throws if the id is not in the row layout or the view is of another class, naming the field
    // in the message.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductAdapter.SearchProductViewHolder target = this.target;
    // Reached on a repeated unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
