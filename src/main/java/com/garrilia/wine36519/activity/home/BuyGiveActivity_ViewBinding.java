/*
 * Connects a BuyGiveActivity to the views of its layout. The two-argument constructor looks up
 * each id under a root view, stores the view in the matching activity field and routes taps on
 * four views to activity methods; unbind reverses all of this. The one-argument constructor uses
 * the window's decor view as that root, so the activity's content view must already be set. The
 * binding has to be built before the activity reads any bound field, and unbind may run at most
 * once, after which those fields are null.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyGiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. Unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BuyGiveActivity target;

  /**
   * Views that carry click listeners are kept here only so unbind can detach those listeners
   * again.
   */
  private View tvRechargeClickView;
  private View tvActivityDetailClickView;
  private View tvSettleClickView;
  /**
   * The cart view at cl_cart has no activity field, so this reference is the only one the binding
   * keeps to it.
   */
  private View clCartClickView;

  @UiThread
  public BuyGiveActivity_ViewBinding(BuyGiveActivity target) {
    // Resolves ids against the whole window, so it must run after the activity has set its content
    // view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyGiveActivity_ViewBinding(final BuyGiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the given field text, if the id
    // is missing from the layout or the view has a different type. A layout edit that drops or
    // retypes one of these ids therefore breaks construction immediately.
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field,
    // remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'tvRechargeClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeClickView = view;
    // The debouncing listener ignores a click that arrives before the main thread has run the
    // re-enable step posted by the previous click, and that gate is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRechargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_detail, "field 'tvActivityDetail' and method 'tvActivityDetailClick'");
    target.tvActivityDetail = Utils.castView(view, R.id.tv_activity_detail, "field 'tvActivityDetail'", TextView.class);
    tvActivityDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvActivityDetailClick();
      }
    });
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    target.srlProduct = Utils.findRequiredViewAsType(source, R.id.srl_product, "field 'srlProduct'", SmartRefreshLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settle, "field 'tvSettle' and method 'tvSettleClick'");
    target.tvSettle = Utils.castView(view, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    tvSettleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSettleClick();
      }
    });
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Only a click handler is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.cl_cart, "method 'clCarClick'");
    clCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clCarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyGiveActivity target = this.target;
    // Checking and clearing target first makes a second unbind throw instead of working on an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity reads as null, so activity code running
    // later must not dereference them.
    target.tvMoneyTitle = null;
    target.tvMoney = null;
    target.tvRecharge = null;
    target.tvActivityDetail = null;
    target.rlMoney = null;
    target.llSort = null;
    target.rcvProduct = null;
    target.srlProduct = null;
    target.constraintLayout = null;
    target.bottomSheetLayout = null;
    target.guideline = null;
    target.ivCart = null;
    target.guideline2 = null;
    target.guideline3 = null;
    target.tvNum = null;
    target.viewDivider = null;
    target.tvTotalTitle = null;
    target.tvTotal = null;
    target.tvSettle = null;
    target.llActivity = null;
    target.etSearch = null;

    // Listeners are removed so the views no longer hold the anonymous listener objects, which
    // reference the activity through the captured target.
    tvRechargeClickView.setOnClickListener(null);
    tvRechargeClickView = null;
    tvActivityDetailClickView.setOnClickListener(null);
    tvActivityDetailClickView = null;
    tvSettleClickView.setOnClickListener(null);
    tvSettleClickView = null;
    clCartClickView.setOnClickListener(null);
    clCartClickView = null;
  }
}
