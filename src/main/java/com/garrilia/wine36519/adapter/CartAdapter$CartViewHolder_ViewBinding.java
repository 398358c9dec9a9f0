/*
 * Finds the name, price and count text views and the add and subtract image views of a cart row by
 * id, stores them in a CartAdapter.CartViewHolder, and sets them to null again on unbind. Each
 * field is checked against its declared view class, so a wrong view type under one of these ids
 * fails when the binding is built.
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

public class CartAdapter$CartViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.CartViewHolder target;

  @UiThread
  public CartAdapter$CartViewHolder_ViewBinding(CartAdapter.CartViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.CartViewHolder target = this.target;
    // The first unbind cleared target, so calling unbind a second time hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.carPrice = null;
    target.ivSub = null;
    target.tvCount = null;
    target.ivAdd = null;
  }
}
