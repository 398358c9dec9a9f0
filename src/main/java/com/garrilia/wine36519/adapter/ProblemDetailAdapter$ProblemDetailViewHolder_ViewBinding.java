/*
 * Binds the problem-detail row holder's text view from the row's view by id, and clears it on
 * unbind. The lookup throws if the id is missing or the view is not a TextView, so the item layout
 * must declare it.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class ProblemDetailAdapter$ProblemDetailViewHolder_ViewBinding implements Unbinder {
  private ProblemDetailAdapter.ProblemDetailViewHolder target;

  @UiThread
  public ProblemDetailAdapter$ProblemDetailViewHolder_ViewBinding(
      ProblemDetailAdapter.ProblemDetailViewHolder target, View source) {
    this.target = target;

    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemDetailAdapter.ProblemDetailViewHolder target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProblem = null;
  }
}
