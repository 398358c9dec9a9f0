/*
 * Wires the views of a goods row into a GoodsAdapter.GoodsViewHolder and later detaches them. The
 * constructor looks up six views in the row by id and assigns them to the holder's fields. unbind
 * nulls those same fields and clears the target, so it can run only once per binding.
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

public class GoodsAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null to mark the binding as released.
   */
  private GoodsAdapter.GoodsViewHolder target;

  @UiThread
  public GoodsAdapter$GoodsViewHolder_ViewBinding(GoodsAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or
    // belongs to a view of another type.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.ivDecrease = Utils.findRequiredViewAsType(source, R.id.iv_decrease, "field 'ivDecrease'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvName = null;
    target.tvSalePrice = null;
    target.ivDecrease = null;
    target.tvNum = null;
    target.ivAdd = null;
  }
}
