/*
 * Lists saved delivery addresses, with behaviour chosen by the hosting activity. Under
 * GetLocationActivity, a row tap returns the address as the result, stores its coordinates in
 * preferences and closes the screen. Under AddressManageActivity with operate
 * "operate_select_address", a tap only returns the address and closes. In every case the edit
 * label opens EditAddressActivity with the row's address.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.home.GetLocationActivity;
import com.garrilia.wine36519.activity.personal.AddressManageActivity;
import com.garrilia.wine36519.activity.personal.EditAddressActivity;
import com.garrilia.wine36519.bean.Address;
import com.garrilia.wine36519.utils.LocationUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址管理、选择收货地址适配器
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private Context context;
    private List<Address> list;
    /**
     * Compared only with "operate_select_address"; under AddressManageActivity, any other value
     * leaves rows without a tap action.
     */
    private String operate;

    public void setList(List<Address> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public AddressAdapter(Context context, List<Address> list, String operate) {
        this.context = context;
        this.list = list;
        this.operate = operate;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);

        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressViewHolder holder, final int position) {
        // Rows here can only be picked, so the edit label and its divider are hidden but keep
        // their layout space.
        if (context instanceof GetLocationActivity) {
            holder.tvEdit.setVisibility(View.INVISIBLE);
            holder.viewDivider.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity's own launch intent is reused as the result with code -1, which
                    // is Activity.RESULT_OK, so it carries its original extras plus the chosen
                    // address. The cast requires Address to be Serializable.
                    Intent intent = ((GetLocationActivity) context).getIntent();
                    intent.putExtra("selected_cur_address", (Serializable) list.get(position));
                    Log.d("addressAdapter", list.get(position).getCoordinate());
                    // The coordinate is read as "latitude,longitude": for "30.5,120.1" the saved
                    // latitude is "30.5" and the longitude "120.1".
                    PreferencesUtils.putString(context, "current_latitude", list.get(position).getCoordinate().split(",")[0]);
                    PreferencesUtils.putString(context, "current_longitude", list.get(position).getCoordinate().split(",")[1]);
                    ((GetLocationActivity) context).setResult(-1, intent);
                    LocationUtils.cancel(context);
                    ((GetLocationActivity) context).finish();
                }
            });
        } else if (context instanceof AddressManageActivity) {
            if ("operate_select_address".equals(operate)) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = ((AddressManageActivity) context).getIntent();
                        intent.putExtra("selected_cur_address", (Serializable) list.get(position));
                        ((AddressManageActivity) context).setResult(-1, intent);
                        ((AddressManageActivity) context).finish();
                    }
                });
            }
        }

        holder.tvAddress.setText(list.get(position).getPlaceName());
        // INVISIBLE keeps the tag's space, so rows line up whether or not the address is the
        // default.
        holder.tvDefault.setVisibility(list.get(position).isIsDefault() ? View.VISIBLE : View.INVISIBLE);
        holder.tvName.setText(list.get(position).getConsignee());
        holder.tvPhone.setText(list.get(position).getPhone());

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditAddressActivity.class);
                // Edit is offered in both hosts and passes the row's address under
                // "selected_address".
                intent.putExtra("selected_address", (Serializable) list.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.view_divider)
        View viewDivider;

        public AddressViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
