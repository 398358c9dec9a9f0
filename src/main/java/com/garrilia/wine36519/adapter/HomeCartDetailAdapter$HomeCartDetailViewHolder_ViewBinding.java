/*
 * Looks up each view of one cart item row by resource id and stores it in the matching field of a
 * HomeCartDetailAdapter.HomeCartDetailViewHolder, then clears those fields again on unbind. The
 * constructor fills every field, and unbind may run only once per binding.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.view.TagCloudLayout;

/**
 * Holds the target holder between binding and unbinding; a null target marks the binding as
 * already cleared.
 */
public class HomeCartDetailAdapter$HomeCartDetailViewHolder_ViewBinding implements Unbinder {
  private HomeCartDetailAdapter.HomeCartDetailViewHolder target;

  @UiThread
  public HomeCartDetailAdapter$HomeCartDetailViewHolder_ViewBinding(
      HomeCartDetailAdapter.HomeCartDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the row layout
    // or the view has another type, so the layout must contain all eleven views.
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tclTag = Utils.findRequiredViewAsType(source, R.id.tcl_tag, "field 'tclTag'", TagCloudLayout.class);
    target.ivDecrease = Utils.findRequiredViewAsType(source, R.id.iv_decrease, "field 'ivDecrease'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCartDetailAdapter.HomeCartDetailViewHolder target = this.target;
    // A second unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder even if a later step
    // fails.
    this.target = null;

    // Nulling the fields lets the row's views be released while the holder object itself stays
    // referenced.
    target.cbItem = null;
    target.ivGoods = null;
    target.tvName = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tclTag = null;
    target.ivDecrease = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.tvDelete = null;
  }
}
