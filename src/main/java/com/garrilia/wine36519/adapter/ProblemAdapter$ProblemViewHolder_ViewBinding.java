/*
 * Connects the four views of a ProblemAdapter.ProblemViewHolder: the title icon, title text, title
 * row and nested detail list. Each is looked up by id in the source view and checked for type.
 * unbind nulls them, and it can succeed only once per binding.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class ProblemAdapter$ProblemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind. That state lets unbind detect a repeated call.
   */
  private ProblemAdapter.ProblemViewHolder target;

  @UiThread
  public ProblemAdapter$ProblemViewHolder_ViewBinding(ProblemAdapter.ProblemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, if item_problem
    // lacks the id or the view has a different class.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // The nested list must be a RecyclerView, because ProblemAdapter gives it a layout manager and
    // an adapter of its own.
    target.rcvDetail = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'rcvDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemAdapter.ProblemViewHolder target = this.target;
    // A second unbind throws here instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above catches any
    // repeated call.
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.rcvDetail = null;
  }
}
