/*
 * Binds PayOrderActivity's views and click handlers with ButterKnife. The constructor looks up
 * each view by id in the source tree, stores it in the activity's field and attaches click
 * listeners, and unbind reverses every step. Each payment option has two clickable views, a
 * checkbox and its enclosing layout, and both call the same activity method, so tapping either one
 * selects that option. The clickable views are also kept in private fields so unbind can detach
 * their listeners, and unbind may run only once per instance.
 */
package com.garrilia.wine36519.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, which is how a second unbind is detected.
   */
  private PayOrderActivity target;

  /**
   * Views that received click listeners are kept here so unbind can clear them, while the plain
   * bound views only need their activity fields nulled.
   */
  private View cbAliPayView;
  private View clAliPayView;
  private View cbWxView;
  private View clWxView;
  private View cbWalletView;
  private View clWalletView;
  private View tvToPayView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content; a missing required id makes the lookup throw instead of leaving the
    // field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field,
    // remembered for unbind, then given its listener.
    View view;
    target.tvCountDownTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_down_title, "field 'tvCountDownTitle'", TextView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute2, "field 'tvMinute2'", TextView.class);
    target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute1, "field 'tvMinute1'", TextView.class);
    target.tvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_second1, "field 'tvSecond1'", TextView.class);
    target.tvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second2, "field 'tvSecond2'", TextView.class);
    target.viewCountDown = Utils.findRequiredView(source, R.id.view_count_down, "field 'viewCountDown'");
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.viewPayTitle = Utils.findRequiredView(source, R.id.view_pay_title, "field 'viewPayTitle'");
    // The description names both the field and the method, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.cb_ali_pay, "field 'cbAliPay' and method 'clAliPayClick'");
    target.cbAliPay = Utils.castView(view, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    cbAliPayView = view;
    // The debouncing listener ignores rapid repeat clicks, which guards against the same option
    // being toggled twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clAliPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_ali_pay, "field 'clAliPay' and method 'clAliPayClick'");
    target.clAliPay = Utils.castView(view, R.id.cl_ali_pay, "field 'clAliPay'", ConstraintLayout.class);
    clAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clAliPayClick();
      }
    });
    target.viewAliPay = Utils.findRequiredView(source, R.id.view_ali_pay, "field 'viewAliPay'");
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cbWx' and method 'clWxClick'");
    target.cbWx = Utils.castView(view, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    cbWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clWxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wx, "field 'clWx' and method 'clWxClick'");
    target.clWx = Utils.castView(view, R.id.cl_wx, "field 'clWx'", ConstraintLayout.class);
    clWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clWxClick();
      }
    });
    target.viewWx = Utils.findRequiredView(source, R.id.view_wx, "field 'viewWx'");
    // A plain text view without a listener, so it needs no private field here.
    target.tvRedBagRemain = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_remain, "field 'tvRedBagRemain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_wallet, "field 'cbWallet' and method 'clWalletClick'");
    target.cbWallet = Utils.castView(view, R.id.cb_wallet, "field 'cbWallet'", CheckBox.class);
    cbWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clWalletClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wallet, "field 'clWallet' and method 'clWalletClick'");
    target.clWallet = Utils.castView(view, R.id.cl_wallet, "field 'clWallet'", ConstraintLayout.class);
    clWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clWalletClick();
      }
    });
    // The pay button gets the same debouncing listener, so rapid repeated taps on it are
    // suppressed.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'tvToPayClick'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvToPayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // Guards against a double unbind: target is cleared on the first call, so a second call fails
    // here instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view hierarchy be released even while the
    // activity object is still referenced.
    target.tvCountDownTitle = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.tvMinute2 = null;
    target.tvMinute1 = null;
    target.tvSecond1 = null;
    target.tvSecond2 = null;
    target.viewCountDown = null;
    target.tvPayTitle = null;
    target.viewPayTitle = null;
    target.cbAliPay = null;
    target.clAliPay = null;
    target.viewAliPay = null;
    target.cbWx = null;
    target.clWx = null;
    target.viewWx = null;
    target.tvRedBagRemain = null;
    target.cbWallet = null;
    target.clWallet = null;
    target.tvToPay = null;

    // Each listener captures the final target, so detaching it drops the view's hold on the
    // activity.
    cbAliPayView.setOnClickListener(null);
    cbAliPayView = null;
    clAliPayView.setOnClickListener(null);
    clAliPayView = null;
    cbWxView.setOnClickListener(null);
    cbWxView = null;
    clWxView.setOnClickListener(null);
    clWxView = null;
    cbWalletView.setOnClickListener(null);
    cbWalletView = null;
    clWalletView.setOnClickListener(null);
    clWalletView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
  }
}
