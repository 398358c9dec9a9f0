/*
 * Binds and releases the eight views of the buy panel held in ProductDetailActivity.ViewHolder.
 * The constructor looks up each view by id under the given source view and casts it to the field's
 * type. unbind clears those fields and may run only once per binding.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class ProductDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailActivity.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if the id is missing under source or the view has a
   * different type. The panel layout must therefore contain all eight ids.
   */
  @UiThread
  public ProductDetailActivity$ViewHolder_ViewBinding(ProductDetailActivity.ViewHolder target,
                                                      View source) {
    this.target = target;

    target.ivProductPop = Utils.findRequiredViewAsType(source, R.id.iv_product_pop, "field 'ivProductPop'", ImageView.class);
    target.tvNamePop = Utils.findRequiredViewAsType(source, R.id.tv_name_pop, "field 'tvNamePop'", TextView.class);
    target.tvCountTitlePop = Utils.findRequiredViewAsType(source, R.id.tv_count_title_pop, "field 'tvCountTitlePop'", TextView.class);
    target.tvCountPop = Utils.findRequiredViewAsType(source, R.id.tv_count_pop, "field 'tvCountPop'", TextView.class);
    target.ivDecreasePop = Utils.findRequiredViewAsType(source, R.id.iv_decrease_pop, "field 'ivDecreasePop'", ImageView.class);
    target.tvNumPop = Utils.findRequiredViewAsType(source, R.id.tv_num_pop, "field 'tvNumPop'", TextView.class);
    target.ivAddPop = Utils.findRequiredViewAsType(source, R.id.iv_add_pop, "field 'ivAddPop'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity.ViewHolder target = this.target;
    // A second call finds target already null and throws. Target is nulled first, which marks this
    // binding as released before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductPop = null;
    target.tvNamePop = null;
    target.tvCountTitlePop = null;
    target.tvCountPop = null;
    target.ivDecreasePop = null;
    target.tvNumPop = null;
    target.ivAddPop = null;
    target.tvConfirm = null;
  }
}
