/*
 * Finds the name, price and count text views and the add and subtract image views of a cellar cart
 * row by id, and stores them in a CellarCartAdapter.CartViewHolder. unbind sets them to null
 * again. The holder's fields may only be read between construction and unbind, and unbind may run
 * only once per binding.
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

public class CellarCartAdapter$CartViewHolder_ViewBinding implements Unbinder {
  private CellarCartAdapter.CartViewHolder target;

  @UiThread
  public CellarCartAdapter$CartViewHolder_ViewBinding(CellarCartAdapter.CartViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a row layout lacking an id, or holding a
    // different view class under it, fails right here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CellarCartAdapter.CartViewHolder target = this.target;
    // target is null only after an earlier unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.carPrice = null;
    target.ivSub = null;
    target.tvCount = null;
    target.ivAdd = null;
  }
}
