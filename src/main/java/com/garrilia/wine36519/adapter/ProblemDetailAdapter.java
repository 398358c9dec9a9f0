/*
 * Shows a list of problems as tappable rows, each displaying the problem's name. Tapping a row
 * opens NormalProblemActivity with that problem's id and classify id as extras. The holder gets
 * its text view through ButterKnife when created, and binding reads the current list by position.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.personal.NormalProblemActivity;
import com.garrilia.wine36519.bean.Problem;

import java.util.List;

public class ProblemDetailAdapter extends RecyclerView.Adapter<ProblemDetailAdapter.ProblemDetailViewHolder> {

    private List<Problem> list;
    private Context context;

    public ProblemDetailAdapter(Context context, List<Problem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the backing list without notifying the adapter, so rows already on screen keep their
     * old text until the caller triggers a refresh.
     */
    public void setList(List<Problem> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ProblemDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_problem_detail, parent, false);
        return new ProblemDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProblemDetailViewHolder holder, final int position) {
        holder.tvProblem.setText(list.get(position).getName());
        holder.tvProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NormalProblemActivity.class);
                // Both extras are read from the list when the row is tapped, not when it was
                // bound, using the position captured at bind time.
                intent.putExtra("selected_problem_id", list.get(position).getProblemId());
                intent.putExtra("selected_problem_classify_id", list.get(position).getProblemClassifyId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ProblemDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_problem)
        TextView tvProblem;

        public ProblemDetailViewHolder(View itemView) {
            super(itemView);
            // Fills tvProblem from the item view through
            // ProblemDetailAdapter$ProblemDetailViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
