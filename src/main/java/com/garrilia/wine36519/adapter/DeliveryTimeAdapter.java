/*
 * Fills a delivery-time picker with one item_delivery_time row per DeliveryTime. The last row
 * differs from the others: it shows only its raw delivery time in a taller view. Every other row
 * shows a minutes label plus a clock part taken from its time string. Tapping any row writes the
 * choice into an outside label, passes the time string to the hosting ConfirmOrderActivity or
 * GetWineActivity through setDeliveryTime, and then dismisses the LinkagePicker.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.home.ConfirmOrderActivity;
import com.garrilia.wine36519.activity.home.GetWineActivity;
import com.garrilia.wine36519.bean.DeliveryTime;

import java.util.List;

public class DeliveryTimeAdapter extends RecyclerView.Adapter<DeliveryTimeAdapter.DeliveryTimeViewHolder> {

    private Context context;
    private List<DeliveryTime> list;
    /**
     * This label lives outside the list and belongs to the caller. Each row tap overwrites it with
     * 预计 + time string + 送达, meaning "expected delivery at" that time.
     */
    private TextView tvDeliveryTime;
    private LinkagePicker picker;

    public DeliveryTimeAdapter(Context context, List<DeliveryTime> list, TextView tvDeliveryTime, LinkagePicker picker) {
        this.context = context;
        this.list = list;
        this.tvDeliveryTime = tvDeliveryTime;
        this.picker = picker;
    }

    @NonNull
    @Override
    public DeliveryTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_delivery_time, parent, false);
        return new DeliveryTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryTimeViewHolder holder, final int position) {
        // Rows are recycled, so each branch sets both the height and the visibility of
        // tvDeliveryTime. Leaving either out would let a normal row keep the last row's tall,
        // hidden layout, or the reverse.
        if (position == list.size() - 1) {
            holder.tvDeliveryMinute.setText(list.get(position).getDeliveryTime());
            ViewGroup.LayoutParams lp = holder.tvDeliveryMinute.getLayoutParams();
            lp.height = (int) (context.getResources().getDimension(R.dimen.dimen_150));
            holder.tvDeliveryMinute.setLayoutParams(lp);
            holder.tvDeliveryTime.setVisibility(View.GONE);
        } else {
            holder.tvDeliveryTime.setVisibility(View.VISIBLE);
            // Ordinary rows append 分钟送达, "delivered in minutes", so a delivery time of "30" reads
            // as 30分钟送达.
            holder.tvDeliveryMinute.setText(list.get(position).getDeliveryTime() + "分钟送达");
            ViewGroup.LayoutParams lp = holder.tvDeliveryMinute.getLayoutParams();
            lp.height = (int) (context.getResources().getDimension(R.dimen.dimen_70));
            holder.tvDeliveryMinute.setLayoutParams(lp);
            // Keeps the text from the last space onward, space included; for example, "A 14:30"
            // gives " 14:30". A string with no space makes lastIndexOf return -1, and substring
            // then throws.
            holder.tvDeliveryTime.setText(list.get(position).getDeliveryTimeStr().substring(list.get(position).getDeliveryTimeStr().lastIndexOf(" ")));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDeliveryTime.setText("预计" + list.get(position).getDeliveryTimeStr() + "送达");
                // Any other context gets only the label update and the dismiss.
                if (context instanceof ConfirmOrderActivity) {
                    ((ConfirmOrderActivity) context).setDeliveryTime(list.get(position).getDeliveryTimeStr());
                } else if (context instanceof GetWineActivity) {
                    ((GetWineActivity) context).setDeliveryTime(list.get(position).getDeliveryTimeStr());
                }
                // The picker is dismissed only after the choice has been written to the label and
                // the activity.
                picker.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class DeliveryTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_delivery_minute)
        TextView tvDeliveryMinute;
        @BindView(R.id.tv_delivery_time)
        TextView tvDeliveryTime;
        public DeliveryTimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
