/*
 * Fills WineCellarActivity's bound view fields from a source view by id, wires the settle and cart
 * clicks, and undoes both in unbind. Each required lookup throws when the id is missing or the
 * view has the wrong type, naming the field in the message. unbind can run only once per binding.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WineCellarActivity_ViewBinding implements Unbinder {
  private WineCellarActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View tvSettleView;
  private View clCartView;

  @UiThread
  public WineCellarActivity_ViewBinding(WineCellarActivity target) {
    // The window's decor view is the source, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WineCellarActivity_ViewBinding(final WineCellarActivity target, View source) {
    this.target = target;

    View view;
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.rcvWine = Utils.findRequiredViewAsType(source, R.id.rcv_wine, "field 'rcvWine'", RecyclerView.class);
    target.srlWine = Utils.findRequiredViewAsType(source, R.id.srl_wine, "field 'srlWine'", SmartRefreshLayout.class);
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
    // tv_settle is looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_settle, "field 'tvSettle' and method 'tvSettleClick'");
    target.tvSettle = Utils.castView(view, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    tvSettleView = view;
    // The debouncing listener ignores repeat clicks until a posted reset runs, so a double tap
    // calls tvSettleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSettleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_cart, "field 'clCart' and method 'clCarClick'");
    target.clCart = Utils.castView(view, R.id.cl_cart, "field 'clCart'", ConstraintLayout.class);
    clCartView = view;
    // Taps on cl_cart call clCarClick, which toggles the cart sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clCarClick();
      }
    });
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.ertSearch = Utils.findRequiredViewAsType(source, R.id.ert_search, "field 'ertSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WineCellarActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.llSort = null;
    target.rcvWine = null;
    target.srlWine = null;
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
    target.clCart = null;
    target.llActivity = null;
    target.ertSearch = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    tvSettleView.setOnClickListener(null);
    tvSettleView = null;
    clCartView.setOnClickListener(null);
    clCartView = null;
  }
}
