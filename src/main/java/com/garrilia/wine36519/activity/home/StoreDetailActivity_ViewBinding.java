/*
 * Wires a StoreDetailActivity to its layout. Each field of the activity is filled with the view
 * found under its id in the source tree. Page selections on the pager are forwarded to
 * target.onPageSelected, and clicks on the settle and cart views go to tvSettleClick and
 * clCarClick. The views that get listeners, and the pager listener itself, are kept in fields so
 * unbind can detach them. Construction must come after the activity's layout is set, and unbind
 * works once; a second call throws.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garrilia.wine36519.R;
import com.viewpagerindicator.TabPageIndicator;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. Unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private StoreDetailActivity target;

  /**
   * Views that were given listeners here. They are held only so unbind can remove those listeners
   * again.
   */
  private View pagerView;
  /**
   * Kept so the very same instance can be passed to removeOnPageChangeListener; a fresh listener
   * object would not match the registered one.
   */
  private ViewPager.OnPageChangeListener pagerPageChangeListener;
  private View settleView;
  private View cartView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * reached. The layout must already be set, or the lookups fail.
   */
  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent or the view
   * has another type. A layout that drops one of these ids therefore fails at bind time instead of
   * leaving a null field.
   */
  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'ivBgTop'", ImageView.class);
    target.rivStore = Utils.findRequiredViewAsType(source, R.id.riv_store, "field 'rivStore'", RoundedImageView.class);
    target.tvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_distance_title, "field 'tvDistanceTitle'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    // The pager is found as a plain View first, so the same reference can be cast into the field,
    // stored in pagerView and given the listener.
    view = Utils.findRequiredView(source, R.id.pager, "field 'pager' and method 'onPageSelected'");
    target.pager = Utils.castView(view, R.id.pager, "field 'pager'", ViewPager.class);
    pagerView = view;
    // Only onPageSelected is forwarded; scroll progress and scroll state changes are ignored.
    pagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pagerPageChangeListener);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Bound as a plain View, so no type check is made for this field.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settle, "field 'tvSettle' and method 'tvSettleClick'");
    target.tvSettle = Utils.castView(view, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    settleView = view;
    // Debounced listener: a quick repeat tap is dropped, so a double tap does not run the settle
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSettleClick();
      }
    });
    // The message names clCarClick, the same activity method the listener below calls.
    view = Utils.findRequiredView(source, R.id.cl_cart, "field 'clCart' and method 'clCarClick'");
    target.clCart = Utils.castView(view, R.id.cl_cart, "field 'clCart'", ConstraintLayout.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clCarClick();
      }
    });
  }

  /**
   * CallSuper means a subclass overriding unbind must still call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    // Target is cleared before the view fields are reset, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, in the same set the constructor filled.
    target.ivBgTop = null;
    target.rivStore = null;
    target.tvDistanceTitle = null;
    target.tvDistance = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.etSearch = null;
    target.indicator = null;
    target.pager = null;
    target.coordinator = null;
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

    ((ViewPager) pagerView).removeOnPageChangeListener(pagerPageChangeListener);
    // Each listener captured the activity as a final local and would keep calling into it after
    // unbind. This is why they are detached before the references are dropped.
    pagerPageChangeListener = null;
    pagerView = null;
    // Setting a null click listener removes the debounced listener from the settle view; the cart
    // view is handled the same way below.
    settleView.setOnClickListener(null);
    settleView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
