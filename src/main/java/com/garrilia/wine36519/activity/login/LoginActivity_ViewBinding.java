/*
 * Wires LoginActivity's views to its fields and click handlers, and later undoes that wiring. The
 * constructor looks up each view by id under a root view and stores it in the activity's
 * package-visible fields. For each clickable view it attaches a debouncing listener that calls the
 * matching activity method, and keeps its own reference to that view. Those references let unbind
 * detach the listeners even after it has cleared the activity's fields. unbind may run only once,
 * after construction.
 */
package com.garrilia.wine36519.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private LoginActivity target;

  /**
   * Private references to each clicked view. unbind nulls the activity's own fields first, and
   * tvProtocol has no activity field at all.
   */
  private View tvGetVerifyView;
  private View cbProtocolView;
  private View tvLoginView;
  private View tvForgetPasswordView;
  private View tvChangeLoginWayView;
  private View tvProtocolView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error Utils raises when the id is missing or the view
    // has a different type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'tvGetVerifyClick'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    tvGetVerifyView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'cbProtocolClick'");
    target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    cbProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbProtocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'tvLoginClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'tvForgetPasswordClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvForgetPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_login_way, "field 'tvChangeLoginWay' and method 'tvChangeLoginWayClick'");
    target.tvChangeLoginWay = Utils.castView(view, R.id.tv_change_login_way, "field 'tvChangeLoginWay'", TextView.class);
    tvChangeLoginWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvChangeLoginWayClick();
      }
    });
    // Only a click handler is bound here; LoginActivity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'tvProtocolClick'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvProtocolClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvGetVerify = null;
    target.cbProtocol = null;
    target.tvLogin = null;
    target.tvForgetPassword = null;
    target.tvChangeLoginWay = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // otherwise keep the activity reachable from its view.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    cbProtocolView.setOnClickListener(null);
    cbProtocolView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvChangeLoginWayView.setOnClickListener(null);
    tvChangeLoginWayView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
