/*
 * Connects RegisterActivity's views to its fields and click methods, and later releases them. The
 * constructor finds each view under a root by id and assigns it to the activity's field. For four
 * of them it also sets a debouncing listener that forwards to the matching handler, and keeps its
 * own reference to the view so unbind can remove that listener. unbind clears the fields and
 * listeners and may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the check that rejects a second unbind.
   */
  private RegisterActivity target;

  private View tvGetVerifyView;
  private View cbProtocolView;
  private View tvRegisterView;
  private View tvReturnLoginView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view, so it only works once the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Both edit fields are bound without listeners; findRequiredViewAsType fails if the id is
    // absent or the view is not an EditText.
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'tvGetVerifyClick'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    tvGetVerifyView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'tvRegisterClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    // With debouncing, two taps in quick succession run tvRegisterClick once, so a double tap does
    // not queue two register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_login, "field 'tvReturnLogin' and method 'tvReturnToLoginClick'");
    target.tvReturnLogin = Utils.castView(view, R.id.tv_return_login, "field 'tvReturnLogin'", TextView.class);
    tvReturnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvReturnToLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerify = null;
    target.tvGetVerify = null;
    target.cbProtocol = null;
    target.tvRegister = null;
    target.tvReturnLogin = null;

    // The held view references let these listeners be cleared even though the activity's fields
    // above are already null.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    cbProtocolView.setOnClickListener(null);
    cbProtocolView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvReturnLoginView.setOnClickListener(null);
    tvReturnLoginView = null;
  }
}
