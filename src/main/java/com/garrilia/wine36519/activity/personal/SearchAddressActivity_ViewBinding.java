/*
 * Fills the six view fields of SearchAddressActivity from the layout and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one accepts any root view. Each lookup is required, so a missing id or a view of
 * the wrong type fails when binding instead of leaving a null field.
 */
package com.garrilia.wine36519.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
    target.rcvHistory = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcvHistory'", RecyclerView.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.linearLayout = null;
    target.rcvResult = null;
    target.rcvHistory = null;
    target.flSearch = null;
  }
}
