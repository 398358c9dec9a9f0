/*
 * Connects the header text and the sticky header frame of a brand header row to a
 * GoodsAdapter.TypeViewHolder, and unbind clears both fields again. A second unbind throws because
 * the target is already null.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class GoodsAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.TypeViewHolder target;

  @UiThread
  public GoodsAdapter$TypeViewHolder_ViewBinding(GoodsAdapter.TypeViewHolder target, View source) {
    this.target = target;

    // Each view must exist in the row with the stated type, otherwise binding throws.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.stickHeader = Utils.findRequiredViewAsType(source, R.id.stick_header, "field 'stickHeader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdapter.TypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.stickHeader = null;
  }
}
