/*
 * Binds a GetCouponAdapter.ViewHolder to the views of one coupon row and later releases them. The
 * constructor finds each of the ten views in the source view by resource id and stores it, cast to
 * its type, in the matching holder field. unbind reverses this by nulling the same fields. The
 * instance keeps the holder as its target until unbind runs, and unbind may run only once.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.view.CirclePercentView;

public class GetCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetCouponAdapter.ViewHolder target;

  @UiThread
  public GetCouponAdapter$ViewHolder_ViewBinding(GetCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source, ButterKnife's Utils throws an
    // IllegalStateException naming the field in the quoted description, instead of leaving the
    // field null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvValueTag = Utils.findRequiredViewAsType(source, R.id.tv_value_tag, "field 'tvValueTag'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.cpv = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'cpv'", CirclePercentView.class);
    target.tvGetCoupon = Utils.findRequiredViewAsType(source, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
    target.rlCouponLeft = Utils.findRequiredViewAsType(source, R.id.rl_coupon_left, "field 'rlCouponLeft'", RelativeLayout.class);
    target.rlCouponRight = Utils.findRequiredViewAsType(source, R.id.rl_coupon_right, "field 'rlCouponRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCouponType = null;
    target.tvLimit = null;
    target.tvValue = null;
    target.tvValueTag = null;
    target.tvPeriod = null;
    target.cpv = null;
    target.tvGetCoupon = null;
    target.rlCouponLeft = null;
    target.rlCouponRight = null;
  }
}
