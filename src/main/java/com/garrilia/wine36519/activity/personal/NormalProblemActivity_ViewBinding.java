/*
 * Connects NormalProblemActivity's rcvNormal field to the RecyclerView with id rcv_normal. By
 * default the view is looked up in the window's decor view, and the field is cleared again on
 * unbind.
 */
package com.garrilia.wine36519.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class NormalProblemActivity_ViewBinding implements Unbinder {
  private NormalProblemActivity target;

  @UiThread
  public NormalProblemActivity_ViewBinding(NormalProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalProblemActivity_ViewBinding(NormalProblemActivity target, View source) {
    this.target = target;

    target.rcvNormal = Utils.findRequiredViewAsType(source, R.id.rcv_normal, "field 'rcvNormal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalProblemActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNormal = null;
  }
}
