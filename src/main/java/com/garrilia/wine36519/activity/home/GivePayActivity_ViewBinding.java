/*
 * Binds the ten annotated views of GivePayActivity: the constructor finds each by id in source,
 * checks its type and stores it in the activity's field, and unbind sets them back to null. No
 * click listeners are attached, so unbind has nothing else to detach and this class keeps no views
 * of its own.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class GivePayActivity_ViewBinding implements Unbinder {
  private GivePayActivity target;

  /**
   * Looks views up from the window's decor view, so setContentView must have run first or the
   * required lookups throw.
   */
  @UiThread
  public GivePayActivity_ViewBinding(GivePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GivePayActivity_ViewBinding(GivePayActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the error, so a layout change here makes binding fail at once.
    target.tvCountDownTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_down_title, "field 'tvCountDownTitle'", TextView.class);
    // viewLeft and viewRight are plain Views, so only their presence is checked.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute2, "field 'tvMinute2'", TextView.class);
    target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute1, "field 'tvMinute1'", TextView.class);
    target.tvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_second1, "field 'tvSecond1'", TextView.class);
    target.tvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second2, "field 'tvSecond2'", TextView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvRedBag = Utils.findRequiredViewAsType(source, R.id.tv_red_bag, "field 'tvRedBag'", TextView.class);
    target.tvRedBagRemain = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_remain, "field 'tvRedBagRemain'", TextView.class);
  }

  /**
   * Single use: target is cleared before the fields, so a second call throws IllegalStateException
   * instead of nulling again.
   */
  @Override
  @CallSuper
  public void unbind() {
    GivePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDownTitle = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.tvMinute2 = null;
    target.tvMinute1 = null;
    target.tvSecond1 = null;
    target.tvSecond2 = null;
    target.tvPayTitle = null;
    target.tvRedBag = null;
    target.tvRedBagRemain = null;
  }
}
