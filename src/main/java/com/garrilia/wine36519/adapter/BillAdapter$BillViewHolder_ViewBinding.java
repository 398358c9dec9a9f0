/*
 * Looks up the four text views of a bill row by id, stores them in a BillAdapter.BillViewHolder,
 * and sets those fields to null again on unbind. The constructor must run before the holder's
 * fields are read, and each binding can be unbound only once.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class BillAdapter$BillViewHolder_ViewBinding implements Unbinder {
  private BillAdapter.BillViewHolder target;

  @UiThread
  public BillAdapter$BillViewHolder_ViewBinding(BillAdapter.BillViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the id exists under source and that the view is a
    // TextView, so a row layout missing any of these four ids fails while the holder is being
    // built.
    target.tvRise = Utils.findRequiredViewAsType(source, R.id.tv_rise, "field 'tvRise'", TextView.class);
    target.tvRiseType = Utils.findRequiredViewAsType(source, R.id.tv_rise_type, "field 'tvRiseType'", TextView.class);
    target.tvTaxpayer = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer, "field 'tvTaxpayer'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAdapter.BillViewHolder target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRise = null;
    target.tvRiseType = null;
    target.tvTaxpayer = null;
    target.tvEdit = null;
  }
}
