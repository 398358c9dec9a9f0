package com.garrilia.wine36519.activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.GetWineRecordAdapter;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.CellarOrder;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Lists the take-out orders of the wine cellar, ten per page. Pulling down reloads from page 1 and
 * pulling up loads the next page.
 */
public class GetWineRecordActivity extends BaseActivity {
    private static final String TAG = "GetWineRecordActivity";
    @BindView(R.id.rcv_record)
    RecyclerView rcvRecord;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlRecord;
    private List<CellarOrder> list = new ArrayList<>();
    private GetWineRecordAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_wine_record, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.get_wine_record));
        adapter = new GetWineRecordAdapter(this, list, TAG);
        rcvRecord.setAdapter(adapter);
        srlRecord.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getRecordFromServer(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getRecordFromServer(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getRecordFromServer(false);
    }

    private void getRecordFromServer(final boolean isLoad) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "10");
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_CELLAR_ORDER_LIST + HttpUtils.setGetUrl(map),
                new MyResponseListener<TBPaginationModel<CellarOrder>>(this, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        TBPaginationModel<CellarOrder> model = MyApplication.getGson().fromJson(response,
                                new TypeToken<TBPaginationModel<CellarOrder>>() {
                                }.getType());
                        if ("0".equals(model.getCode())) {
                            if (isLoad) {
                                if (model.getData().getRows().size() > 0) {
                                    list.addAll(model.getData().getRows());
                                    adapter.setList(list);
                                } else {
                                    page--;
                                    ToastUtils.showShort(GetWineRecordActivity.this, getString(R.string.no_more_data));
                                }
                                srlRecord.finishLoadMore();
                            } else {
                                list = model.getData().getRows();
                                adapter.setList(list);
                                srlRecord.finishRefresh();
                            }
                        } else {
                            finishFailed(isLoad);
                        }
                    }
                }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
                finishFailed(isLoad);
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    private void finishFailed(boolean isLoad) {
        if (isLoad) {
            page--;
            srlRecord.finishLoadMore(false);
        } else {
            srlRecord.finishRefresh(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getQueue().cancelAll(TAG);
    }
}
