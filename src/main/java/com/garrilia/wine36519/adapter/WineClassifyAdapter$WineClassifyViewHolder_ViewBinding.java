/*
 * Binds the six row views of WineClassifyAdapter.WineClassifyViewHolder to their ids and clears
 * them again. The constructor fills the holder fields from source. unbind nulls both those fields
 * and the target, so it can succeed only once.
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

public class WineClassifyAdapter$WineClassifyViewHolder_ViewBinding implements Unbinder {
  /**
   * This stays non-null while the bindings are live. unbind relies on that to reject a repeat
   * call.
   */
  private WineClassifyAdapter.WineClassifyViewHolder target;

  @UiThread
  public WineClassifyAdapter$WineClassifyViewHolder_ViewBinding(
      WineClassifyAdapter.WineClassifyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw with the quoted field name, so no
    // field is left unbound.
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
    WineClassifyAdapter.WineClassifyViewHolder target = this.target;
    // Repeat calls throw instead of passing silently.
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
