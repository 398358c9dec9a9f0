/*
 * Connects PersonalFragment to its inflated layout. The constructor looks up twelve views into the
 * fragment's fields and attaches click listeners that forward to ten of its handler methods;
 * unbind reverses both. It keeps its own reference to every clicked view, so unbind can remove
 * listeners even from views that have no field in the fragment. The target reference also serves
 * as the bound or unbound flag.
 */
package com.garrilia.wine36519.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.view.ProgressBar;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * Held only so unbind can remove listeners; iv_account, rl_user and tv_member are reachable
   * nowhere else, because the fragment keeps no field for them.
   */
  private View tvWalletView;
  private View tvCouponView;
  private View tvCustomCenterView;
  private View tvAddressView;
  private View tvAdviceView;
  private View tvBillView;
  private View tvSettingView;
  private View ivAccountView;
  private View rlUserView;
  private View tvMemberView;

  /**
   * Must run on the main thread, with the inflated fragment view as source. Each
   * Utils.findRequired lookup throws when the id is absent from the layout and names the field or
   * method in its message, so a layout missing any of these ids fails at bind time rather than on
   * first use.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // For views that are both a field and a click target, the view is found once without a type,
    // then castView checks its type, so the field and the listener share the same View.
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'tvWalletClick'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    tvWalletView = view;
    // ButterKnife's debouncing listener ignores clicks from all of its instances after one fires,
    // until the main thread runs its next posted task, so two taps in the same frame trigger only
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvWalletClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'tvCouponClick'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCouponClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_center, "field 'tvCustomCenter' and method 'tvCustomCenterClick'");
    target.tvCustomCenter = Utils.castView(view, R.id.tv_custom_center, "field 'tvCustomCenter'", TextView.class);
    tvCustomCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCustomCenterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'tvAddressClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advice, "field 'tvAdvice' and method 'tvAdviceClick'");
    target.tvAdvice = Utils.castView(view, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    tvAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAdviceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'tvBill' and method 'tvBillClick'");
    target.tvBill = Utils.castView(view, R.id.tv_bill, "field 'tvBill'", TextView.class);
    tvBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBillClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'tvSettingClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSettingClick();
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // The next three ids bind only a method, so nothing is written into the fragment for them.
    view = Utils.findRequiredView(source, R.id.iv_account, "method 'ivAccountClick'");
    ivAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'rlUSerClick'");
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlUSerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member, "method 'tvMemberClick'");
    tvMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMemberClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // Checked before anything is cleared, so a second unbind fails loudly instead of touching the
    // views again; target is nulled first so that any repeat hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.tvWallet = null;
    target.tvCoupon = null;
    target.tvCustomCenter = null;
    target.tvAddress = null;
    target.tvAdvice = null;
    target.tvBill = null;
    target.tvSetting = null;
    target.tvUsername = null;
    target.bar = null;

    // Each anonymous listener captures the fragment through target, so the listeners are removed
    // before the view references are dropped.
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvCustomCenterView.setOnClickListener(null);
    tvCustomCenterView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvAdviceView.setOnClickListener(null);
    tvAdviceView = null;
    tvBillView.setOnClickListener(null);
    tvBillView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    ivAccountView.setOnClickListener(null);
    ivAccountView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    tvMemberView.setOnClickListener(null);
    tvMemberView = null;
  }
}
