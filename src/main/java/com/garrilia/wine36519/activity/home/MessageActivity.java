/*
 * Shows a paged list of messages fetched from the server, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. The page field is shared by the refresh listener and the request callbacks.
 * Refresh sets it to 1 and replaces the list. Load-more raises it before asking, and lowers it
 * again when the page comes back empty or the request fails. Every request carries TAG, so
 * onDestroy can cancel any that are still in flight.
 */
package com.garrilia.wine36519.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.MessageAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.MessageBean;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.rcv_message)
    RecyclerView rcvMessage;
    @BindView(R.id.srl_message)
    SmartRefreshLayout srlMessage;

    private static final String TAG = "MessageActivity";

    /**
     * Backing list handed to the adapter. A refresh swaps in the server's row list as a new
     * reference, while load-more appends to whichever list is current at the time.
     */
    private List<MessageBean> list = new ArrayList<>();
    private MessageAdapter adapter;
    /**
     * 1-based number of the page to request next. Example: with pages 1 to 3 loaded, load-more
     * sets 4. If page 4 has no rows it drops back to 3, so the next load-more asks for 4 again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message, true, true);
        // Must run before init, which uses rcvMessage and srlMessage and would otherwise find them
        // null.
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.message_list));
        init();
    }

    private void init() {
        adapter = new MessageAdapter(this,list,TAG);
        rcvMessage.setLayoutManager(new LinearLayoutManager(this));
        rcvMessage.setAdapter(adapter);
        // The first load goes down the refresh path: it replaces the list and calls finishRefresh.
        getMessageFromServer(false);

        srlMessage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getMessageFromServer(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getMessageFromServer(false);
            }
        });
    }

    /**
     * Requests the current page with a page size of 10 and routes the reply by isLoad. True
     * appends rows and ends load-more; false replaces the list and ends refresh.
     */
    private void getMessageFromServer(final boolean isLoad) {
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("size","10");
        Log.d(TAG,ApplicationParams.GET_MESSAGE_LIST + HttpUtils.setGetUrl(map));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_MESSAGE_LIST + HttpUtils.setGetUrl(map), new MyResponseListener<TBPaginationModel<MessageBean>>(this) {
            @Override
            public void onMyResponse(String response) {
                // The TypeToken keeps the full generic type, so Gson builds MessageBean rows
                // rather than untyped maps.
                TBPaginationModel<MessageBean> model = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<MessageBean>>() {
                }.getType());
                // Only a code of "0" changes the list. Any other code ends the indicator and
                // undoes a load-more increment.
                if ("0".equals(model.getCode())) {
                    if (isLoad) {
                        // No rows on a load-more means the requested page lies past the end of the
                        // data.
                        if (model.getData().getRows().size() > 0) {
                            list.addAll(model.getData().getRows());
                            // The adapter already holds this list, so after addAll the same
                            // reference is passed back in.
                            adapter.setList(list);
                        } else {
                            page--;
                            ToastUtils.showShort(MessageActivity.this, "没有更多数据了");
                        }
                        srlMessage.finishLoadMore();
                    } else {
                        // The adapter is given the new reference too, so both keep sharing one
                        // list for later appends.
                        list = model.getData().getRows();
                        adapter.setList(list);
                        srlMessage.finishRefresh();
                    }

                } else {
                    finishFailed(isLoad);
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {
                finishFailed(isLoad);
            }
        });
        // The tag is what onDestroy uses to cancel this request if it is still pending.
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Ends whichever indicator the request started. For load-more it also undoes the increment, so
     * a retry asks for the same page.
     */
    private void finishFailed(boolean isLoad) {
        if (isLoad) {
            page--;
            srlMessage.finishLoadMore();
        } else {
            srlMessage.finishRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出Activity时，完成对网络请求队列的取消事件
        MyApplication.getQueue().cancelAll(TAG);
    }
}
