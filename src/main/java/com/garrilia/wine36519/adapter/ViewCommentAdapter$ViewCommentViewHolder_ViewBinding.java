/*
 * Resolves the nine views of a comment row into the holder: avatar, name, the five score stars,
 * text and photo grid. Each lookup throws with the field name if its id is absent or has another
 * type. The holder groups the star fields right after binding, so all of them must be assigned
 * here first. unbind nulls them once; a second call throws.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garrilia.wine36519.R;

public class ViewCommentAdapter$ViewCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null once unbind has run.
   */
  private ViewCommentAdapter.ViewCommentViewHolder target;

  @UiThread
  public ViewCommentAdapter$ViewCommentViewHolder_ViewBinding(
      ViewCommentAdapter.ViewCommentViewHolder target, View source) {
    this.target = target;

    // The avatar uses RoundedImageView, so the type check is against that class, not plain
    // ImageView.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    // The stars are looked up from fifth down to first; order does not matter, since each has its
    // own id.
    target.ivScoreFifth = Utils.findRequiredViewAsType(source, R.id.iv_score_fifth, "field 'ivScoreFifth'", ImageView.class);
    target.ivScoreForth = Utils.findRequiredViewAsType(source, R.id.iv_score_forth, "field 'ivScoreForth'", ImageView.class);
    target.ivScoreThird = Utils.findRequiredViewAsType(source, R.id.iv_score_third, "field 'ivScoreThird'", ImageView.class);
    target.ivScoreSecond = Utils.findRequiredViewAsType(source, R.id.iv_score_second, "field 'ivScoreSecond'", ImageView.class);
    target.ivScoreFirst = Utils.findRequiredViewAsType(source, R.id.iv_score_first, "field 'ivScoreFirst'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'rcvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCommentAdapter.ViewCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of clearing an already empty
    // holder.
    this.target = null;

    target.rivHead = null;
    target.tvCommentName = null;
    target.ivScoreFifth = null;
    target.ivScoreForth = null;
    target.ivScoreThird = null;
    target.ivScoreSecond = null;
    target.ivScoreFirst = null;
    target.tvComment = null;
    target.rcvPhoto = null;
  }
}
