/*
 * Binds the return-goods row holder's image, name, price-title, price, original-price and count
 * views from the row by id, and clears all six on unbind. Every lookup throws when its id is
 * missing or the view has another type, so the row layout must declare all six.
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

public class ReturnGoodsAdapter$ReturnGoodsViewHolder_ViewBinding implements Unbinder {
  private ReturnGoodsAdapter.ReturnGoodsViewHolder target;

  @UiThread
  public ReturnGoodsAdapter$ReturnGoodsViewHolder_ViewBinding(
      ReturnGoodsAdapter.ReturnGoodsViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id throws and the later fields are left
    // unset.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsAdapter.ReturnGoodsViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvName = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvNum = null;
  }
}
