/*
 * Fills MessageActivity's RecyclerView and SmartRefreshLayout fields by id from a root view, and
 * nulls them again in unbind. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.rcvMessage = Utils.findRequiredViewAsType(source, R.id.rcv_message, "field 'rcvMessage'", RecyclerView.class);
    target.srlMessage = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMessage = null;
    target.srlMessage = null;
  }
}
