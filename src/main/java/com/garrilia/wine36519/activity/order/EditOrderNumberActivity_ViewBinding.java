package com.garrilia.wine36519.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

/**
 * Binds the tracking-number field of EditOrderNumberActivity and registers the commit handler.
 */
public class EditOrderNumberActivity_ViewBinding implements Unbinder {
  private EditOrderNumberActivity target;

  private View tvCommitView;

  @UiThread
  public EditOrderNumberActivity_ViewBinding(EditOrderNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderNumberActivity_ViewBinding(final EditOrderNumberActivity target, View source) {
    this.target = target;

    View view;
    target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'etOrderNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tvCommitClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrderNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrderNumber = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
