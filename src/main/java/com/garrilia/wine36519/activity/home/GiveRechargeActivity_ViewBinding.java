/*
 * Binds GiveRechargeActivity's annotated fields to views found under a root view and wires the
 * confirm view's click to tvSureClick; unbind undoes both. The one-argument constructor uses the
 * window's decor view as that root. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class GiveRechargeActivity_ViewBinding implements Unbinder {
  private GiveRechargeActivity target;

  /**
   * Kept so unbind can detach the click listener from this same view.
   */
  private View view7f0802c1;

  @UiThread
  public GiveRechargeActivity_ViewBinding(GiveRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveRechargeActivity_ViewBinding(final GiveRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.rcvRecharge = Utils.findRequiredViewAsType(source, R.id.rcv_recharge, "field 'rcvRecharge'", RecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'tvSureClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0802c1 = view;
    // The debouncing listener drops rapid repeat clicks, then calls tvSureClick on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSureClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveRechargeActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvRecharge = null;
    target.tvBalance = null;
    target.tvSure = null;
    target.tvTitle = null;
    target.etAmount = null;

    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
  }
}
