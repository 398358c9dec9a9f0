/*
 * Shows one row per good to be reviewed, each with the good's picture and name, a five-star score,
 * a comment box and a photo grid. All row state lives in the host's lists, indexed by adapter
 * position: photo paths are in pathLists, and text and score are in comments. Each bind restores a
 * row from them. Edits and star taps are not written back here. They are sent as Messages to the
 * host's Handler, with what 71 carrying the comment text and what 166 the score, each with the row
 * position in arg1.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.Comment;
import com.garrilia.wine36519.bean.ScoreImage;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论的适配器
 */
public class AddCommentAdapter extends RecyclerView.Adapter<AddCommentAdapter.AddCommentViewHolder> {
    private static final String TAG = "AddCommentAdapter";
    private Context context;
    private List<StoreGood> list;
    private Handler handler;
    /**
     * The host's photo paths and comments, one per good and parallel to list. A bind shows the
     * good's own, so a recycled holder does not keep another good's photos, text or score.
     */
    private List<ArrayList<String>> pathLists;
    private List<Comment> comments;
    /**
     * This field is static, so the application context saved by the most recently built adapter is
     * visible to any caller of getContext; it stays null until an adapter is constructed.
     */
    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public void setList(List<StoreGood> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * pathLists and comments must each have an entry for every position in list, since bind reads
     * all three by the same index.
     */
    public AddCommentAdapter(Context context, List<StoreGood> list, Handler handler, List<ArrayList<String>> pathLists, List<Comment> comments) {
        this.context = context;
        appContext = context.getApplicationContext();
        this.list = list;
        this.handler = handler;
        this.pathLists = pathLists;
        this.comments = comments;
    }

    @Override
    public AddCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_add, parent, false);
        return new AddCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddCommentViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(list.get(position).getImageUrl())) {
            // Only the first of the comma-separated image paths is shown; for "a.jpg,b.jpg" the
            // load goes to BASE_IMAGE_URL + "a.jpg".
            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + list.get(position).getImageUrl().split(",")[0], holder.ivFood);
        } else {
            // Cancelling stops a slow load started for the row's previous good from landing in
            // this recycled view after it has been cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.ivFood);
            holder.ivFood.setImageDrawable(null);
        }
        holder.tvName.setText(list.get(position).getName());

        // Built on every bind over the good's own path list, so photos picked for a good stay
        // with that good.
        holder.selectedPaths = pathLists.get(position);
        holder.photoAdapter = new PhotoAdapter(context, holder.selectedPaths, holder.photoCount, handler, position);
        // Photo thumbnails are laid out five to a row, matching the holder's photoCount of 5.
        holder.rcvPhoto.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        holder.rcvPhoto.setAdapter(holder.photoAdapter);

        // The old watcher is removed before setText so that restoring the saved comment is not
        // reported as an edit; the new watcher is added only afterwards.
        if (holder.commentWatcher != null) {
            holder.etComment.removeTextChangedListener(holder.commentWatcher);
        }
        holder.etComment.setText(comments.get(position).getContent());
        ViewUtils.setSmallScoreBackground(holder.scoreImage, comments.get(position).getScore());
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Message msg = new Message();
                msg.what = 71;
                msg.obj = s.toString();
                // The position is read when the text changes rather than captured at bind time, so
                // it stays correct if rows have moved since.
                msg.arg1 = holder.getLayoutPosition();
                handler.sendMessage(msg);
            }
        };
        holder.etComment.addTextChangedListener(holder.commentWatcher);

        // Each star passes its own rank to setScore: 1 for the first through 5 for the fifth.
        holder.ivScoreFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScore(1, holder);
            }
        });

        holder.ivScoreSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScore(2, holder);
            }
        });

        holder.ivScoreThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScore(3, holder);
            }
        });

        holder.ivScoreForth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScore(4, holder);
            }
        });

        holder.ivScoreFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScore(5, holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class AddCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_food)
        ImageView ivFood;
        @BindView(R.id.tv_name)
        TextView tvName;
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
        @BindView(R.id.et_comment)
        EditText etComment;
        @BindView(R.id.rcv_photo)
        RecyclerView rcvPhoto;

        private PhotoAdapter photoAdapter;//评论相册的适配器
        /**
         * Passed to PhotoAdapter as the number of photo slots.
         */
        private final int photoCount = 5;//评论相册的有多少位
        private ArrayList<String> selectedPaths = new ArrayList<>();//选中的图片地址
        private TextWatcher commentWatcher;
        /**
         * Wraps the five stars from first to fifth so that a single call can redraw them for a
         * score. It is built after binding, so the star fields are already set.
         */
        private ScoreImage scoreImage;

        public AddCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            scoreImage = new ScoreImage(ivScoreFirst, ivScoreSecond, ivScoreThird, ivScoreForth, ivScoreFifth);
        }
    }

    /**
     * 设置评分图片的背景
     *
     * @param score 评分
     * @param holder ViewHolder
     */
    private void setScore(int score, AddCommentViewHolder holder) {
        Log.d(TAG, holder.scoreImage.getIvScoreFirst() + "");
        // The stars are redrawn at once, before the host hears of the new score.
        ViewUtils.setSmallScoreBackground(holder.scoreImage, score);

        Message msg = new Message();
        msg.what = 166;
        // The score is boxed to an Integer in obj, and arg1 carries the row's current layout
        // position.
        msg.obj = score;//评分
        msg.arg1 = holder.getLayoutPosition();//position
        handler.sendMessage(msg);
    }
}
