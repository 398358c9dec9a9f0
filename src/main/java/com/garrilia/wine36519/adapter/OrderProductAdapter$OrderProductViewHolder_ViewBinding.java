/*
 * Connects the seven views of an OrderProductAdapter.OrderProductViewHolder: the product image,
 * name, price label, price, quantity, a got marker and the original price. Each is looked up by id
 * in the source view and checked for type. unbind nulls them all, and it is allowed only once per
 * binding.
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

public class OrderProductAdapter$OrderProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its value is the only state this binding
   * keeps.
   */
  private OrderProductAdapter.OrderProductViewHolder target;

  @UiThread
  public OrderProductAdapter$OrderProductViewHolder_ViewBinding(
      OrderProductAdapter.OrderProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if item_order_product lacks the id or the view is not the expected class.
    // The string only labels the field in that error.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivGot = Utils.findRequiredViewAsType(source, R.id.iv_got, "field 'ivGot'", ImageView.class);
    // Every one of these ids is required, so a layout without the original price view fails while
    // the holder is being built.
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductAdapter.OrderProductViewHolder target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes any later unbind fail at the check above, even though
    // the fields are nulled afterwards.
    this.target = null;

    target.ivGoods = null;
    target.tvName = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.ivGot = null;
    // After this point the holder's views are all null, so binding data to it again would throw
    // NullPointerException.
    target.tvOriginPrice = null;
  }
}
