/*
 * Binds the views of a WineClassifyActivity layout into the activity's fields and wires three
 * click targets to its handler methods, then undoes all of it on unbind. The constructor looks up
 * each view by id under a source root, casts it to the field's type and assigns it. For the back
 * icon, settle text and cart layout it also keeps the raw view, so unbind can later detach the
 * listener it installed. Construction must come after the activity's content view is set, and
 * unbind may run only once.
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WineClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private WineClassifyActivity target;

  /**
   * Views that received a click listener, kept only so unbind can clear those listeners; the other
   * bindings need no such cleanup.
   */
  private View ivBackView;
  private View tvSettleView;
  private View clCartView;

  @UiThread
  public WineClassifyActivity_ViewBinding(WineClassifyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WineClassifyActivity_ViewBinding(final WineClassifyActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view across its lookup, cast and listener setup.
    View view;
    // Each required lookup throws if the id is absent or the view has another type; the
    // description string names the field in that error message.
    target.spTitle = Utils.findRequiredViewAsType(source, R.id.sp_title, "field 'spTitle'", Spinner.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'ivBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    target.srlProduct = Utils.findRequiredViewAsType(source, R.id.srl_product, "field 'srlProduct'", SmartRefreshLayout.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Bound as a plain View, with no cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settle, "field 'tvSettle' and method 'tvSettleClick'");
    target.tvSettle = Utils.castView(view, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    tvSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSettleClick();
      }
    });
    // The handler name differs from the field name; the listener calls clCarClick on the activity.
    view = Utils.findRequiredView(source, R.id.cl_cart, "field 'clCart' and method 'clCarClick'");
    target.clCart = Utils.castView(view, R.id.cl_cart, "field 'clCart'", ConstraintLayout.class);
    clCartView = view;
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
    WineClassifyActivity target = this.target;
    // The target is cleared before anything else, so a second unbind throws instead of reaching
    // the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spTitle = null;
    target.ivExpand = null;
    target.ivBack = null;
    target.clTitle = null;
    target.etSearch = null;
    target.rcvProduct = null;
    target.srlProduct = null;
    target.clTop = null;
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

    // Detaching the listeners releases their anonymous classes, which hold the activity, so the
    // view tree no longer references it through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSettleView.setOnClickListener(null);
    tvSettleView = null;
    clCartView.setOnClickListener(null);
    clCartView = null;
  }
}
