/*
 * Wires the product row views of WineCellarAdapter.GiveProductViewHolder to their layout ids and
 * later detaches them. The constructor looks up seven views under the given root and stores each
 * in the matching holder field. unbind nulls those fields, and the target field records whether
 * the bindings are still live.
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

public class WineCellarAdapter$GiveProductViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private WineCellarAdapter.GiveProductViewHolder target;

  @UiThread
  public WineCellarAdapter$GiveProductViewHolder_ViewBinding(
      WineCellarAdapter.GiveProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view
    // has another type. So a layout missing any of these ids fails here instead of leaving the
    // holder partly filled.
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
    WineCellarAdapter.GiveProductViewHolder target = this.target;
    // A second call throws instead of doing nothing. target is cleared before the fields so that
    // this check holds for every later call.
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
