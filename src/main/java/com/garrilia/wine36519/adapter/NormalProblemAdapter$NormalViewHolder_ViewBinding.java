/*
 * Connects the four views of a NormalProblemAdapter.NormalViewHolder to its fields. The
 * constructor looks up each view by id in the given source view and checks its type. unbind clears
 * the fields again, and it can succeed only once per binding.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

/**
 * Holds the target only between construction and unbind. A null target is how unbind tells whether
 * the bindings have already been cleared.
 */
public class NormalProblemAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private NormalProblemAdapter.NormalViewHolder target;

  @UiThread
  public NormalProblemAdapter$NormalViewHolder_ViewBinding(NormalProblemAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // class. The quoted field name appears in that error message. The holder's fields must stay
    // non-private so these assignments compile.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalProblemAdapter.NormalViewHolder target = this.target;
    // A second unbind call fails loudly here instead of doing nothing, so each binding may be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call hits
    // the check above.
    this.target = null;

    target.tvQuestion = null;
    target.llQuestion = null;
    target.tvAnswer = null;
    target.llAnswer = null;
  }
}
