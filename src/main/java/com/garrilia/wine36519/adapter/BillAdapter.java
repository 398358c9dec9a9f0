/*
 * Shows bills in a RecyclerView, one item_bill row per Bill, with its rise, rise type and taxpayer
 * number. Each row's edit label opens EditBillActivity with that Bill as the "selected_bill"
 * extra. When operate is "operate_select_bill", tapping the whole row also hands the Bill back to
 * the caller. It puts the Bill into the hosting BillManageActivity's intent, sets RESULT_OK and
 * finishes that activity. setList replaces the backing list and redraws every row.
 */
package com.garrilia.wine36519.adapter;

import android.app.Activity;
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
import com.garrilia.wine36519.activity.personal.BillManageActivity;
import com.garrilia.wine36519.activity.personal.EditBillActivity;
import com.garrilia.wine36519.bean.Bill;

import java.io.Serializable;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.BillViewHolder> {

    private Context context;
    private List<Bill> list;
    /**
     * Only the exact value "operate_select_bill" enables the whole-row click. Any other value,
     * null included, leaves rows with just the edit action.
     */
    private String operate;

    public BillAdapter(Context context, List<Bill> list, String operate) {
        this.context = context;
        this.list = list;
        this.operate = operate;
    }

    public void setList(List<Bill> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        holder.tvRise.setText(list.get(position).getRise());
        holder.tvRiseType.setText(list.get(position).getRiseType());
        holder.tvTaxpayer.setText(list.get(position).getTaxpayerNum());
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditBillActivity.class);
                // putExtra takes a Serializable here, so the Bill is cast. If Bill did not
                // implement Serializable, this cast would throw on tap.
                intent.putExtra("selected_bill", (Serializable) list.get(position));
                context.startActivity(intent);
            }
        });
        // In select mode the context must be a BillManageActivity, because the listener below
        // casts it to that class.
        if ("operate_select_bill".equals(operate)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity's own launching intent is reused as the result data. Any extras
                    // it was started with go back to the caller together with the chosen bill.
                    Intent intent = ((BillManageActivity) context).getIntent();
                    intent.putExtra("selected_bill", (Serializable) list.get(position));
                    ((BillManageActivity) context).setResult(Activity.RESULT_OK, intent);
                    ((BillManageActivity) context).finish();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the current list, so setList must not be given null.
        return list.size();
    }

    class BillViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rise)
        TextView tvRise;
        @BindView(R.id.tv_rise_type)
        TextView tvRiseType;
        @BindView(R.id.tv_taxpayer)
        TextView tvTaxpayer;
        @BindView(R.id.tv_edit)
        TextView tvEdit;

        public BillViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
