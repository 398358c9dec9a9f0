/*
 * Binds an add-comment row holder to its views. The constructor looks up the picture, the name,
 * the five score stars, the comment box and the photo list in the row and stores them on the
 * holder, and unbind clears those fields once. No click listeners are attached here; the adapter
 * sets them on each bind.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class AddCommentAdapter$AddCommentViewHolder_ViewBinding implements Unbinder {
  private AddCommentAdapter.AddCommentViewHolder target;

  /**
   * Every lookup is required, so a row layout that lacks any of these ids, or holds one of the
   * wrong type, throws when the holder is created.
   */
  @UiThread
  public AddCommentAdapter$AddCommentViewHolder_ViewBinding(AddCommentAdapter.AddCommentViewHolder target,
      View source) {
    this.target = target;

    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The stars are looked up fifth to first; the holder later wraps them in first-to-fifth order.
    target.ivScoreFifth = Utils.findRequiredViewAsType(source, R.id.iv_score_fifth, "field 'ivScoreFifth'", ImageView.class);
    target.ivScoreForth = Utils.findRequiredViewAsType(source, R.id.iv_score_forth, "field 'ivScoreForth'", ImageView.class);
    target.ivScoreThird = Utils.findRequiredViewAsType(source, R.id.iv_score_third, "field 'ivScoreThird'", ImageView.class);
    target.ivScoreSecond = Utils.findRequiredViewAsType(source, R.id.iv_score_second, "field 'ivScoreSecond'", ImageView.class);
    target.ivScoreFirst = Utils.findRequiredViewAsType(source, R.id.iv_score_first, "field 'ivScoreFirst'", ImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.rcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'rcvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommentAdapter.AddCommentViewHolder target = this.target;
    // Clearing twice is refused, so a stale binding is noticed instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFood = null;
    target.tvName = null;
    target.ivScoreFifth = null;
    target.ivScoreForth = null;
    target.ivScoreThird = null;
    target.ivScoreSecond = null;
    target.ivScoreFirst = null;
    target.etComment = null;
    target.rcvPhoto = null;
  }
}
