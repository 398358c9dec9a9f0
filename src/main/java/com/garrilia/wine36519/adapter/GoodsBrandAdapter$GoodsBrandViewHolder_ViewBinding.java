/*
 * Attaches the brand name text and the clickable frame of a brand row to a
 * GoodsBrandAdapter.GoodsBrandViewHolder. unbind nulls both fields again and throws if it is
 * called a second time.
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

public class GoodsBrandAdapter$GoodsBrandViewHolder_ViewBinding implements Unbinder {
  private GoodsBrandAdapter.GoodsBrandViewHolder target;

  @UiThread
  public GoodsBrandAdapter$GoodsBrandViewHolder_ViewBinding(GoodsBrandAdapter.GoodsBrandViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or belongs to a view of another type,
    // and the message names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemMain = Utils.findRequiredViewAsType(source, R.id.item_main, "field 'itemMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBrandAdapter.GoodsBrandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.itemMain = null;
  }
}
