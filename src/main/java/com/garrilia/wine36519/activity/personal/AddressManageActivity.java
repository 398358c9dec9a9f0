/*
 * Shows the user's saved shipping addresses in a vertical list and opens EditAddressActivity from
 * the title bar's add icon. Each time the screen resumes, a tagged GET requests the address list,
 * so the list reloads after returning from the edit screen. The reply replaces the adapter's data
 * only when its code is "0". The same tag lets onDestroy cancel any requests still in flight.
 */
package com.garrilia.wine36519.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.AddressAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Address;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 */
public class AddressManageActivity extends BaseActivity implements BaseActivity.OtherClick {

    private static final String TAG = "AddressManageActivity";

    @BindView(R.id.rcv_address)
    RecyclerView rcvAddress;

    /**
     * Starts empty and is handed to the adapter before any data arrives; each successful reply
     * replaces this reference rather than filling the list.
     */
    private List<Address> list = new ArrayList();

    private AddressAdapter adapter;
    private String operate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage,true,true,this);
        ButterKnife.bind(this);

        setTitle(getResources().getString(R.string.shipping_address));
        setOtherImg(R.mipmap.ic_add_top);
        // The operate extra is passed to the adapter unchanged, and it is null when the caller did
        // not set it.
        operate = getIntent().getStringExtra("operate");

        adapter = new AddressAdapter(this, list, operate);
        rcvAddress.setLayoutManager(new LinearLayoutManager(this));
        rcvAddress.setAdapter(adapter);
    }

    /**
     * Fetching here rather than in onCreate reloads the list whenever the screen comes back to the
     * front, for example after an address is added.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 从服务器获取所有地址
        getAddressFromServer();
    }

    /**
     * 从服务器获取所有地址
     */
    private void getAddressFromServer() {
        String url = ApplicationParams.ADDRESS_LIST;

        Response.Listener<String> listener = new MyResponseListener<Address>(this) {


            @Override
            public void onMyResponse(String response) {
                // 解析地址数据
                TBListModel<Address> tbListModel = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Address>>() {
                }.getType());
                // Only code "0" counts as success; any other code leaves the shown list as it was.
                if ("0".equals(tbListModel.getCode())) {
                    list = tbListModel.getData();

                    adapter.setList(list);
                }
            }
        };

        Response.ErrorListener errorListener = new MyErrorResponseListener(this, TAG) {

            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        };

        MyStringRequest request = new MyStringRequest(Request.Method.GET,url,listener,errorListener);
        // The tag ties this request to the activity, so onDestroy can cancel it with cancelAll.
        request.setTag(TAG);

        MyApplication.getQueue().add(request);
    }

    @Override
    public void otherClick() {
        // 添加新的地址
        Intent intent = new Intent(this, EditAddressActivity.class);
        startActivity(intent);
    }

    @Override
    public void back() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps replies to pending requests from reaching the listeners of a
        // destroyed activity.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
