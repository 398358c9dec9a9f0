/*
 * Fills the recharge row holder's denomination text, price text and clickable row container from
 * the row's view by id, and nulls all three on unbind. Each lookup throws if its id is absent or
 * the view has another type, so the item layout must contain all three.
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

public class RechargeAdapter$RechargeViewHolder_ViewBinding implements Unbinder {
  private RechargeAdapter.RechargeViewHolder target;

  @UiThread
  public RechargeAdapter$RechargeViewHolder_ViewBinding(RechargeAdapter.RechargeViewHolder target,
      View source) {
    this.target = target;

    target.tvDenomination = Utils.findRequiredViewAsType(source, R.id.tv_denomination, "field 'tvDenomination'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The rl_recharge id is bound to the field named rlCharge.
    target.rlCharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rlCharge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAdapter.RechargeViewHolder target = this.target;
    // Target is cleared first, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDenomination = null;
    target.tvPrice = null;
    target.rlCharge = null;
  }
}
