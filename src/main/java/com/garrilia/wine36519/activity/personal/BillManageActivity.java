/*
 * Lists the user's invoice records and opens EditBillActivity from the title bar's add icon. Each
 * resume sends a tagged GET for the invoice list. A reply with code "0" replaces both the list
 * field and the adapter's data, and any other code leaves the screen as it was. The launching
 * intent's operate extra goes to the adapter unchanged, and onDestroy cancels pending requests by
 * tag.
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
import com.garrilia.wine36519.adapter.BillAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Bill;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票管理
 */
public class BillManageActivity extends BaseActivity implements BaseActivity.OtherClick {

    private static final String TAG = "BillManageActivity";

    @BindView(R.id.rcv_bill)
    RecyclerView rcvBill;

    private BillAdapter adapter;
    private String operate;
    /**
     * Empty until the first successful reply, which swaps in the server's list instead of adding
     * to this one.
     */
    private List<Bill> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_manage,true,true,this);
        ButterKnife.bind(this);

        setTitle(getResources().getString(R.string.bill_manage));
        setOtherImg(R.mipmap.ic_add_top);

        // getStringExtra returns null when the caller omitted the extra, and that null is passed
        // on as it is.
        operate = getIntent().getStringExtra("operate");
        adapter = new BillAdapter(this, list, operate);
        rcvBill.setLayoutManager(new LinearLayoutManager(this));
        rcvBill.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching on resume reloads the invoices after returning from EditBillActivity.
        getBillDataFromServer();
    }

    @Override
    public void otherClick() {
        // 添加发票信息
        startActivity(new Intent(this, EditBillActivity.class));
    }

    @Override
    public void back() {
        this.finish();
    }

    /**
     * 从服务器获取所有发票信息
     */
    private void getBillDataFromServer() {
        String url = ApplicationParams.GET_INVOICE_LIST;

        Response.Listener<String> listener = new MyResponseListener<TBListModel<Bill>>(this) {


            @Override
            public void onMyResponse(String response) {
                // 解析数据
                TBListModel<Bill> billTBListModel = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Bill>>() {
                }.getType());
                // For example, a reply with code "1" skips the update, so the previous list stays
                // on screen.
                if ("0".equals(billTBListModel.getCode())) {
                    list = billTBListModel.getData();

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
        // This tag must match the one used in onDestroy for cancelAll to catch the request.
        request.setTag(TAG);

        MyApplication.getQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getQueue().cancelAll(TAG);
    }
}
