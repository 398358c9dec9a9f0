/*
 * Binds the denomination text, the price text and the clickable container of one recharge row into
 * a RechargeViewHolder, looking each up by id and type, and nulls them again on unbind.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class GiveRechargeAdapter$RechargeViewHolder_ViewBinding implements Unbinder {
  private GiveRechargeAdapter.RechargeViewHolder target;

  @UiThread
  public GiveRechargeAdapter$RechargeViewHolder_ViewBinding(
      GiveRechargeAdapter.RechargeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the row layout.
    target.tvDenomination = Utils.findRequiredViewAsType(source, R.id.tv_denomination, "field 'tvDenomination'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlCharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rlCharge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveRechargeAdapter.RechargeViewHolder target = this.target;
    // Unbinding twice throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDenomination = null;
    target.tvPrice = null;
    target.rlCharge = null;
  }
}
