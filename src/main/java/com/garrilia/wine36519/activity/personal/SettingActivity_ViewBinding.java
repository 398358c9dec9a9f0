/*
 * Connects a SettingActivity to its views: the constructor finds each required view, stores the
 * four annotated fields and attaches click listeners that call the matching handler method. The
 * four clickable views are kept in their own fields so that unbind can detach their listeners and
 * drop every reference. After unbind the binding cannot be used again.
 */
package com.garrilia.wine36519.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131231029;

  private View view2131231318;

  private View view2131231398;

  private View view2131231224;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type makes the lookup throw, and the quoted
    // description names the field or method in the message.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'llCacheClick'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    view2131231029 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llCacheClick();
      }
    });
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'tvLogoutClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLogoutClick();
      }
    });
    // This view and the about-us view only get listeners; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_safe, "method 'tvSafeClick'");
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSafeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'tvAboutUsClick'");
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAboutUsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind fails here instead of clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.llCache = null;
    target.tvVersionName = null;
    target.tvLogout = null;

    // Each listener is removed so the view no longer holds the activity through the anonymous
    // listener.
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
  }
}
