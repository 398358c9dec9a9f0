/*
 * Binds the seven views of one product row into a GiveProductViewHolder and clears them again. The
 * constructor looks up each view by id in the row's root view and casts it to its widget type.
 * unbind nulls the same fields and can run only once per binding.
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

public class GiveProductAdapter$GiveProductViewHolder_ViewBinding implements Unbinder {
  private GiveProductAdapter.GiveProductViewHolder target;

  @UiThread
  public GiveProductAdapter$GiveProductViewHolder_ViewBinding(
      GiveProductAdapter.GiveProductViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an exception carrying the quoted field
    // description if the id is missing, so every one of these ids must exist in the row layout.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.ivDecrease = Utils.findRequiredViewAsType(source, R.id.iv_decrease, "field 'ivDecrease'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveProductAdapter.GiveProductViewHolder target = this.target;
    // A second unbind on the same binding finds a null target here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvName = null;
    target.tvSalePrice = null;
    target.tvOriginPrice = null;
    target.ivDecrease = null;
    target.tvNum = null;
    target.ivAdd = null;
  }
}
