/*
 * Resolves the six views of a store row, including its TagCloudLayout, into the holder's fields
 * and nulls them on unbind. Each lookup fails with an exception naming the field if the id is
 * absent or has another type. A second unbind throws, since the first clears target.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.view.TagCloudLayout;

public class StoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is the check unbind relies on.
   */
  private StoreAdapter.StoreViewHolder target;

  @UiThread
  public StoreAdapter$StoreViewHolder_ViewBinding(StoreAdapter.StoreViewHolder target,
      View source) {
    this.target = target;

    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The tag cloud is a custom view, so its class is passed explicitly for the type check.
    target.tclTag = Utils.findRequiredViewAsType(source, R.id.tcl_tag, "field 'tclTag'", TagCloudLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.StoreViewHolder target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStore = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.tclTag = null;
  }
}
