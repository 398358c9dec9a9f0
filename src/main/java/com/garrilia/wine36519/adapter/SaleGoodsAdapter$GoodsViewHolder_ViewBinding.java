/*
 * Wires the seven child views of a sale-goods row into the fields of a
 * SaleGoodsAdapter.GoodsViewHolder, and clears those fields again on unbind. The constructor
 * resolves each field from the source view by id, and unbind can run only once per instance, since
 * it drops its target reference before nulling the fields.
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

public class SaleGoodsAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private SaleGoodsAdapter.GoodsViewHolder target;

  @UiThread
  public SaleGoodsAdapter$GoodsViewHolder_ViewBinding(SaleGoodsAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // class; the quoted field name is used in that error message.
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
    SaleGoodsAdapter.GoodsViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first one set target to null.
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
