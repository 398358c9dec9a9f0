/*
 * Connects a GetLocationActivity to the views of its layout with the Butter Knife helpers. The
 * constructor looks up each required view by id, checks its type and stores it in the activity's
 * field. For four of those views it also attaches a debounced click listener that forwards to the
 * matching activity method, and keeps the view in this object's own fields so unbind can detach
 * the listener later. unbind undoes the constructor, may run only once, and leaves all of the
 * activity's bound view fields null.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lljjcoder.style.citylist.sortlistview.SideBar;
import com.garrilia.wine36519.R;

public class GetLocationActivity_ViewBinding implements Unbinder {
  private GetLocationActivity target;

  /**
   * Each of these four fields holds a view that got a click listener, kept only so unbind can
   * remove that listener; each is set once in the two-argument constructor.
   */
  private View view2131231296;

  private View view2131231264;

  private View view2131231246;

  private View view2131231402;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set;
   * otherwise the lookups below find no view and throw.
   */
  @UiThread
  public GetLocationActivity_ViewBinding(GetLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetLocationActivity_ViewBinding(final GetLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the description string to
    // name the field and method in the error; castView likewise fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'tvCityClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Kept because the listener below captures target, so the view would keep the activity
    // reachable until unbind clears the listener.
    view2131231246 = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, so a quick double tap runs tvCityClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCityClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'tvSearchClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131231402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSearchClick();
      }
    });
    target.tvCurrentPositionTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_position_title, "field 'tvCurrentPositionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_current_position, "field 'tvCurrentPosition' and method 'tvCurrentPositionClick'");
    target.tvCurrentPosition = Utils.castView(view, R.id.tv_current_position, "field 'tvCurrentPosition'", TextView.class);
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCurrentPositionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fix_location, "field 'tvFixLocation' and method 'tvFixLocationClick'");
    target.tvFixLocation = Utils.castView(view, R.id.tv_fix_location, "field 'tvFixLocation'", TextView.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFixLocationClick();
      }
    });
    // viewDivider is bound as a plain View, so no type check applies.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcvAddress'", RecyclerView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.flCity = Utils.findRequiredViewAsType(source, R.id.fl_city, "field 'flCity'", FrameLayout.class);
  }

  /**
   * Single use: target is cleared first, so a second call fails the null check and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvCurrentPositionTitle = null;
    target.tvCurrentPosition = null;
    target.tvFixLocation = null;
    target.viewDivider = null;
    target.rcvAddress = null;
    target.rlAddress = null;
    target.lvCity = null;
    target.dialog = null;
    target.sideBar = null;
    target.flCity = null;

    // The four kept views still hold listeners that reference the activity; clearing each listener
    // and then the field breaks that link.
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231402.setOnClickListener(null);
    view2131231402 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
  }
}
