/*
 * Lists ProblemClassify categories, each with its icon, its name and a nested two-column grid of
 * its problems. The grid is filled by a new ProblemDetailAdapter on each bind, showing at most
 * four problems. Tapping the title row opens NormalProblemActivity, passing the category's id as
 * an extra.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.personal.NormalProblemActivity;
import com.garrilia.wine36519.bean.ProblemClassify;

import java.util.List;

public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ProblemViewHolder> {

    private Context context;

    private List<ProblemClassify> list;

    public ProblemAdapter(Context context, List<ProblemClassify> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<ProblemClassify> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProblemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_problem, parent, false);
        return new ProblemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProblemViewHolder holder, final int position) {

        holder.tvTitle.setText(list.get(position).getName());
        // The icon path is appended to the host prefix without a check, so an empty icon loads
        // just the prefix.
        ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + list.get(position).getIcon(), holder.ivTitle);

        holder.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NormalProblemActivity.class);
                // The position is captured at bind time. The extra key must match the one
                // NormalProblemActivity reads.
                intent.putExtra("selected_problem_classify_id", list.get(position).getProblemClassifyId());
                context.startActivity(intent);

            }
        });

        // A fresh nested adapter is built on each bind, so a recycled row never keeps the previous
        // category's problems.
        ProblemDetailAdapter problemDetailAdapter = new ProblemDetailAdapter(context, list.get(position).getProblemList());
        // show at most four problems per classify
        if (list.get(position).getProblemList().size() > 4) {
            // Example: seven problems are cut to the first four, indices 0 to 3. subList is a view
            // backed by the category's own list, not a copy.
            problemDetailAdapter.setList(list.get(position).getProblemList().subList(0, 4));
        }

        // Two columns lay out the four problems as a 2 by 2 grid.
        holder.rcvDetail.setLayoutManager(new GridLayoutManager(context, 2));
        // With nested scrolling off, the inner grid does not take scroll gestures from the outer
        // list.
        holder.rcvDetail.setNestedScrollingEnabled(false);
        holder.rcvDetail.setAdapter(problemDetailAdapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static nested class. Its package-private fields are filled by the binding class in the same
     * package.
     */
    static class ProblemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.rcv_detail)
        RecyclerView rcvDetail;

        public ProblemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
