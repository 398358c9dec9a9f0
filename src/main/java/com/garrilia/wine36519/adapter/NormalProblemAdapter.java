/*
 * Shows Problem entries as an accordion list: each row shows the question text and, when expanded,
 * the answer below it. The expand flag lives on the Problem objects themselves, so it survives
 * recycling and is shared with whoever else holds the list. Tapping a question flips that row's
 * flag and clears every other row's flag, so at most one answer is open, and then redraws the
 * list. setList swaps in a new list and refreshes.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.Problem;

import java.util.List;

public class NormalProblemAdapter extends RecyclerView.Adapter<NormalProblemAdapter.NormalViewHolder> {

    private static final String TAG = "NormalProblemAdapter";

    private Context context;
    private List<Problem> list;

    public NormalProblemAdapter(Context context, List<Problem> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<Problem> list) {
        // The size is read before the assignment, so passing a null list throws here and leaves
        // the old list in place.
        Log.d(TAG, list.size() + "");
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_normal_problem, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NormalViewHolder holder, final int position) {
        holder.tvQuestion.setText(list.get(position).getDescribe());
        holder.tvAnswer.setText(list.get(position).getAnswer());
        // Both branches set the arrow and the answer visibility, because a recycled holder may
        // still show the state of another row. GONE hides the answer and also removes its space,
        // so the row shrinks to the question alone.
        if (list.get(position).isExpand()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_bottom);
            // setCompoundDrawables draws using the bounds already on the drawable, so bounds are
            // set to its intrinsic minimum size first. With empty bounds the arrow would not
            // appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvQuestion.setCompoundDrawables(null, null, drawable, null);
            holder.llAnswer.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_right_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvQuestion.setCompoundDrawables(null, null, drawable, null);
            holder.llAnswer.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind. It reads holder.getLayoutPosition() at click
        // time instead of the captured position, so it follows the holder's current row.
        holder.llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle the clicked item and collapse all others
                for (int i = 0; i < list.size(); i++) {
                    // Example: with three rows and row 1 open, tapping row 1 leaves all three
                    // closed. Tapping row 2 instead opens row 2 and closes row 1.
                    if (i == holder.getLayoutPosition()) {
                        if (!list.get(i).isExpand()) {
                            list.get(i).setExpand(true);
                        } else {
                            list.get(i).setExpand(false);
                        }
                    } else {
                        list.get(i).setExpand(false);
                    }
                }
                // A full refresh is used because up to two rows change at once: the one that
                // opened and the one that closed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The fields are
     * package-private so the binding class can assign them.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.ll_question)
        LinearLayout llQuestion;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
