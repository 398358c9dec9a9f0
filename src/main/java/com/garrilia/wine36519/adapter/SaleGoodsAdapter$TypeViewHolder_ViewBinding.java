/*
 * Wires the header text and the sticky-header container of a section row into a
 * SaleGoodsAdapter.TypeViewHolder, and clears them on unbind; the constructor throws if either id
 * is absent from the source view or has the wrong class.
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

public class SaleGoodsAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private SaleGoodsAdapter.TypeViewHolder target;

  @UiThread
  public SaleGoodsAdapter$TypeViewHolder_ViewBinding(SaleGoodsAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.stickHeader = Utils.findRequiredViewAsType(source, R.id.stick_header, "field 'stickHeader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleGoodsAdapter.TypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target here is what makes any later unbind call fail the check above.
    this.target = null;

    target.tvHeader = null;
    target.stickHeader = null;
  }
}
