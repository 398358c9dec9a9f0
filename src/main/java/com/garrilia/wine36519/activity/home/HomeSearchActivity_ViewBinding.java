/*
 * Connects HomeSearchActivity's annotated fields to views under a root view and routes two clicks:
 * the back view to ivBackClick and the search view to tvSearchClick. unbind clears the fields and
 * listeners again. The one-argument constructor uses the window's decor view as root. Every lookup
 * is required, so a missing id or a view of another type fails while binding rather than later in
 * use.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.view.TagCloudLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * Back view, kept so unbind can remove its click listener.
   */
  private View view7f080100;

  /**
   * Search button view; the activity has no field for it, only a click method, so this binding is
   * the only holder.
   */
  private View view7f0802aa;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'ivBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080100 = view;
    // The debouncing listener drops rapid repeat clicks, then closes the screen through
    // ivBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tclHot = Utils.findRequiredViewAsType(source, R.id.tcl_hot, "field 'tclHot'", TagCloudLayout.class);
    target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'tvSearchHistory'", TextView.class);
    target.tclHistory = Utils.findRequiredViewAsType(source, R.id.tcl_history, "field 'tclHistory'", TagCloudLayout.class);
    target.rcvStore = Utils.findRequiredViewAsType(source, R.id.rcv_store, "field 'rcvStore'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    // Looked up only for its click; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'tvSearchClick'");
    view7f0802aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.linearLayout = null;
    target.tvHot = null;
    target.tclHot = null;
    target.tvSearchHistory = null;
    target.tclHistory = null;
    target.rcvStore = null;
    target.constraintLayout = null;

    // Listeners are removed from both kept views so those views no longer reference the activity
    // through the click callbacks.
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
    view7f0802aa.setOnClickListener(null);
    view7f0802aa = null;
  }
}
