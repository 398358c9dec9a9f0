/*
 * Customer-service hub: four text links open other screens, a list shows problem categories, and
 * an image opens a call dialog. The service phone number is fetched once at creation from the
 * settings endpoint and kept in phone. The problem list is fetched on every onResume and handed to
 * ProblemAdapter. Both requests are tagged with TAG and cancelled in onDestroy.
 */
package com.garrilia.wine36519.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.home.StoreListActivity;
import com.garrilia.wine36519.activity.login.ForgetPasswordActivity;
import com.garrilia.wine36519.adapter.ProblemAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.BasicSetting;
import com.garrilia.wine36519.bean.ProblemClassify;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.dialog.CustomServiceDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.Constants;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomCenterActivity extends BaseActivity {
    private static final String TAG = "CustomCenterActivity";
    @BindView(R.id.tv_store_query)
    TextView tvStoreQuery;

    @BindView(R.id.tv_refund)
    TextView tvRefund;

    @BindView(R.id.tv_delivery_service)
    TextView tvDeliveryService;

    @BindView(R.id.tv_safe_center)
    TextView tvSafeCenter;

    @BindView(R.id.rcv_problem)
    RecyclerView rcvProblem;

    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    private ProblemAdapter adapter;
    /**
     * Starts empty so the adapter has a list before the first reply; each successful load replaces
     * it with the server's list.
     */
    private List<ProblemClassify> list = new ArrayList<>();

    /**
     * Null until the settings request succeeds; the call action checks for that before dialing.
     */
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_center, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.custom_center));

        adapter = new ProblemAdapter(this, list);
        rcvProblem.setLayoutManager(new LinearLayoutManager(this));
        rcvProblem.setNestedScrollingEnabled(false);
        rcvProblem.setHasFixedSize(true);
        rcvProblem.setAdapter(adapter);

        // The phone is loaded once per creation, while the problem list reloads in onResume so
        // coming back to the screen refreshes it.
        getPhoneFromServer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getProblemListFromServer();
    }


    @OnClick(R.id.tv_store_query)
    void tvStoreQueryClick() {
        startActivity(new Intent(this, StoreListActivity.class));
    }

    @OnClick(R.id.tv_refund)
    void tvRefundClick() {
        Intent intent = new Intent(this, MainActivity.class);
        // Opens MainActivity on its order fragment with an order sub-position of 5. With
        // CLEAR_TOP, if MainActivity is already in the task, the activities above it are closed,
        // including this one.
        intent.putExtra("show_fragment_position", Constants.ID_FRAGMENT_ORDER);
        intent.putExtra("show_order_fragment_position", 5);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.tv_delivery_service)
    void tvDeliveryServiceClick() {
        startActivity(new Intent(this, SelfServiceActivity.class));
    }

    @OnClick(R.id.tv_safe_center)
    void tvSafeCenterClick() {
        startActivity(new Intent(this,
                ForgetPasswordActivity.class));
    }

    @OnClick(R.id.iv_custom_service)
    void ivCustomServiceClick() {
        // The listener captures builder, so builder must stay effectively final; every click in
        // the dialog ends by dismissing it.
        CustomServiceDialog.Builder builder = new CustomServiceDialog.Builder(this);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.call) {
                    // If the settings reply has not yet supplied a number, the user gets a
                    // try-later toast instead of a call.
                    if (!TextUtils.isEmpty(phone)) {
                        ViewUtils.call(CustomCenterActivity.this, phone);
                    }else {
                        ToastUtils.showShort(CustomCenterActivity.this,"请稍后再试");
                    }
                }
                builder.dismiss();
            }
        });
        builder.show();

    }

    private void getPhoneFromServer() {


        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_SETTING,
                new MyResponseListener<TBModel<BasicSetting>>(this) {

                    @Override
                    public void onMyResponse(String response) {

                        // A TypeToken keeps the generic type, so getData() is parsed as
                        // BasicSetting rather than a generic map.
                        TBModel<BasicSetting> data = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<BasicSetting>>() {
                        }.getType());
                        if ("0".equals(data.getCode())) {
                            phone = data.getData().getServicePhone();

                        }
                    }
                }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);


    }

    private void getProblemListFromServer() {
        MyStringRequest request = new MyStringRequest(Request.Method.GET,
                ApplicationParams.GET_CLASSIFY_LIST,
                new MyResponseListener<TBListModel<ProblemClassify>>(this) {

                    @Override
                    public void onMyResponse(String response) {

                        TBListModel<ProblemClassify> data = MyApplication.getGson().fromJson(response,
                                new TypeToken<TBListModel<ProblemClassify>>() {
                                }.getType());

                        if ("0".equals(data.getCode())) {

                            // The field is replaced, not filled, and the new list is passed
                            // through setList; a non-"0" code leaves the previous list on screen.
                            list = data.getData();
                            adapter.setList(list);
                        }
                    }
                }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both tagged requests, so a reply arriving after this point is not delivered to
        // these listeners.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
