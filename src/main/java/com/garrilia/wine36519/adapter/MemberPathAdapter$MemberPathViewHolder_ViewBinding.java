/*
 * Finds the name, discount and amount views of one member row by id and stores them in a
 * MemberPathAdapter.MemberPathViewHolder, then clears them on unbind. unbind may run once per
 * binding; a second call throws.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class MemberPathAdapter$MemberPathViewHolder_ViewBinding implements Unbinder {
  private MemberPathAdapter.MemberPathViewHolder target;

  @UiThread
  public MemberPathAdapter$MemberPathViewHolder_ViewBinding(
      MemberPathAdapter.MemberPathViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPathAdapter.MemberPathViewHolder target = this.target;
    // Reached on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDiscount = null;
    target.tvAmount = null;
  }
}
