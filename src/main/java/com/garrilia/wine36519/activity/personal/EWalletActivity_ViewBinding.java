/*
 * Connects EWalletActivity's layout views to its fields and sends tv_sure clicks to tvSureClick
 * through a debouncing listener; unbind undoes both.
 */
package com.garrilia.wine36519.activity.personal;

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

public class EWalletActivity_ViewBinding implements Unbinder {
  private EWalletActivity target;

  /**
   * Kept so unbind can remove the click listener from the tv_sure view.
   */
  private View view2131231425;

  @UiThread
  public EWalletActivity_ViewBinding(EWalletActivity target) {
    // With no source view given, the window's decor view is searched, because it holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EWalletActivity_ViewBinding(final EWalletActivity target, View source) {
    this.target = target;

    View view;
    target.rcvRecharge = Utils.findRequiredViewAsType(source, R.id.rcv_recharge, "field 'rcvRecharge'", RecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // tv_sure is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'tvSureClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231425 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on tv_sure does
    // not run tvSureClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSureClick();
      }
    });
    target.etRecharge = Utils.findRequiredViewAsType(source, R.id.et_recharge, "field 'etRecharge'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EWalletActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvRecharge = null;
    target.tvBalance = null;
    target.tvSure = null;
    target.etRecharge = null;

    view2131231425.setOnClickListener(null);
    view2131231425 = null;
  }
}
