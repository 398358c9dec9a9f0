/*
 * Shows comments as rows with avatar, nickname, a five-star score, text and an optional photo
 * grid. onBindViewHolder splits the comment's comma-separated image string into a list for a
 * ViewPhotoAdapter laid out five columns wide. It then fills the avatar, name, stars and text. The
 * holder bundles its five star views into one ScoreImage at construction, and ViewUtils draws the
 * score onto that group.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.Comment;
import com.garrilia.wine36519.bean.ScoreImage;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class ViewCommentAdapter extends RecyclerView.Adapter<ViewCommentAdapter.ViewCommentViewHolder> {

    private Context context;
    private List<Comment> list;

    public ViewCommentAdapter(Context context, List<Comment> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void setList(List<Comment> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_view_comment, parent, false);
        return new ViewCommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewCommentViewHolder holder, int position) {
        // "a.jpg,b.jpg" becomes two photo cells; an empty or null string sets no adapter, so a
        // recycled row shows no earlier photos.
        if (!TextUtils.isEmpty(list.get(position).getImageUrlList())) {
            List<String> imgList = Arrays.asList(list.get(position).getImageUrlList().split(","));
            ViewPhotoAdapter adapter = new ViewPhotoAdapter(context, imgList);
            // A new adapter and five-column staggered layout manager are created on every bind
            // that has photos.
            holder.rcvPhoto.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            holder.rcvPhoto.setAdapter(adapter);
        } else {
            holder.rcvPhoto.setAdapter(null);
        }

        // The avatar path is appended to the fixed image base URL.
        ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + list.get(position).getAvatarUrl(), holder.rivHead);
        holder.tvCommentName.setText(list.get(position).getNickName());
        // The score is drawn onto all five stars through the grouped ScoreImage, not star by star
        // here.
        ViewUtils.setSmallScoreBackground(holder.scoreImage, list.get(position).getScore());
        holder.tvComment.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_head)
        RoundedImageView rivHead;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.iv_score_fifth)
        ImageView ivScoreFifth;
        @BindView(R.id.iv_score_forth)
        ImageView ivScoreForth;
        @BindView(R.id.iv_score_third)
        ImageView ivScoreThird;
        @BindView(R.id.iv_score_second)
        ImageView ivScoreSecond;
        @BindView(R.id.iv_score_first)
        ImageView ivScoreFirst;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.rcv_photo)
        RecyclerView rcvPhoto;

        /**
         * Groups the five star views so one call can set them all from a score.
         */
        private ScoreImage scoreImage;

        public ViewCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after bind, since the star fields are still null before it; the stars are
            // passed first to fifth.
            scoreImage = new ScoreImage(ivScoreFirst, ivScoreSecond, ivScoreThird, ivScoreForth, ivScoreFifth);
        }
    }
}
