/*
 * ButterKnife binder for CouponActivity. It finds the indicator and the pager and registers a
 * page-change listener whose only active callback forwards onPageSelected to the activity. On
 * unbind it removes that listener and clears the fields.
 */
package com.garrilia.wine36519.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.viewpagerindicator.TabPageIndicator;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view2131231070;

  /**
   * The listener instance is kept so unbind can remove exactly this one; addOnPageChangeListener
   * allows several, so any others stay registered.
   */
  private ViewPager.OnPageChangeListener view2131231070PageChangeListener;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.pager, "field 'pager' and method 'onPageSelected'");
    target.pager = Utils.castView(view, R.id.pager, "field 'pager'", ViewPager.class);
    view2131231070 = view;
    view2131231070PageChangeListener = new ViewPager.OnPageChangeListener() {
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
    ((ViewPager) view).addOnPageChangeListener(view2131231070PageChangeListener);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.pager = null;

    ((ViewPager) view2131231070).removeOnPageChangeListener(view2131231070PageChangeListener);
    view2131231070PageChangeListener = null;
    view2131231070 = null;
  }
}
