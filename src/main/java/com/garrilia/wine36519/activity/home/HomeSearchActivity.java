/*
 * Searches stores by keyword and shows hot and history keyword tags while the search box is empty.
 * onCreate wires both tag clouds and the results list, then loads hot and history tags from the
 * server. A search starts from the button, the Enter key or a tag tap. It sends the keyword with
 * the stored latitude and longitude, moves the keyword to the front of historyList when a response
 * arrives, and swaps the tag panel for the results. Clearing the box brings the panel back.
 */
package com.garrilia.wine36519.activity.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.SearchStoreAdapter;
import com.garrilia.wine36519.adapter.SearchTagAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.HotHistory;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.Tag;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.view.TagCloudLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索店铺
 */
public class HomeSearchActivity extends AppCompatActivity {

    private static final String TAG = "HomeSearchActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tcl_hot)
    TagCloudLayout tclHot;
    @BindView(R.id.tv_search_history)
    TextView tvSearchHistory;
    @BindView(R.id.tcl_history)
    TagCloudLayout tclHistory;
    @BindView(R.id.rcv_store)
    RecyclerView rcvStore;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    private SearchTagAdapter hotAdapter;
    private SearchTagAdapter historyAdapter;
    /**
     * These lists start empty; getHotAndHistoryFromServer repoints hotList and historyList at the
     * server's lists, and the tag click listeners below read whichever list the field holds at
     * click time.
     */
    private List<Tag> hotList = new ArrayList<>();
    private List<Tag> historyList = new ArrayList<>();
    private List<Store> storeList = new ArrayList<>();
    private SearchStoreAdapter searchStoreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        ButterKnife.bind(this);
        hotAdapter = new SearchTagAdapter(this, hotList);
        historyAdapter = new SearchTagAdapter(this, historyList);
        tclHistory.setAdapter(historyAdapter);
        tclHot.setAdapter(hotAdapter);
        // The response only touches the two tag adapters, which are already set up by this point.
        getHotAndHistoryFromServer();
        searchStoreAdapter = new SearchStoreAdapter(this, storeList);
        rcvStore.setLayoutManager(new LinearLayoutManager(this));
        rcvStore.setAdapter(searchStoreAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty box changes the views; typing text does not start a search by
                // itself. The history cloud is refreshed here so keywords added by earlier
                // searches appear.
                if (TextUtils.isEmpty(editable)) {
                    constraintLayout.setVisibility(View.VISIBLE);
                    rcvStore.setVisibility(View.GONE);
                    historyAdapter.setTagList(historyList);
                }
            }
        });

        tclHot.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                // Setting the text fires afterTextChanged with a non-empty value, so no view
                // switch happens there, and then the search runs.
                etSearch.setText(hotList.get(position).getKeyword());
                tvSearchClick();
            }
        });

        tclHistory.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                etSearch.setText(historyList.get(position).getKeyword());
                tvSearchClick();
            }
        });

    }

    private void getHotAndHistoryFromServer() {
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_SEARCH_LIST,
                new MyResponseListener<TBModel<HotHistory>>(HomeSearchActivity.this) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel<HotHistory> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<HotHistory>>() {
                        }.getType());
                        // Both lists are replaced only for code "0"; otherwise the empty starting
                        // lists stay.
                        if ("0".equals(tbModel.getCode())) {
                            historyList = tbModel.getData().getHistoryList();
                            hotList = tbModel.getData().getHotList();
                            hotAdapter.setTagList(hotList);
                            historyAdapter.setTagList(historyList);
                        }
                    }
                }, new MyErrorResponseListener(HomeSearchActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    @OnClick(R.id.tv_search)
    void tvSearchClick() {
        // Hides the keyboard first; with an empty box the tap only hides the keyboard and sends
        // nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            searchFromServer();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter on key down starts a search and returns false without calling super, so that event
        // is not passed on to the views; other events, including the Enter key up, go through
        // super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            tvSearchClick();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    private void searchFromServer() {
        Map<String, String> map = new HashMap<>();
        // Coordinates are read from preferences under current_latitude and current_longitude.
        map.put("lat", PreferencesUtils.getString(this, "current_latitude"));
        map.put("lng", PreferencesUtils.getString(this, "current_longitude"));
        final String keyword = etSearch.getText().toString();
        // Only the keyword goes through Uri.encode; the raw keyword stays in the local variable
        // for the history comparison.
        map.put("keyword", Uri.encode(keyword));
        Log.d(TAG, ApplicationParams.SEARCH_HOME + HttpUtils.setGetUrl(map));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.SEARCH_HOME + HttpUtils.setGetUrl(map),
                new MyResponseListener<TBListModel<Store>>(HomeSearchActivity.this) {
                    @Override
                    public void onMyResponse(String response) {
                        // Runs for any delivered response, before the code is checked: an equal
                        // entry is removed and the keyword is put first. For example, history [a,
                        // b, c] with keyword b becomes [b, a, c]. If several entries matched, only
                        // the last matching index is removed.
                        boolean isExist = false;
                        int existKeywordId = 0;
                        for (int i = 0; i < historyList.size(); i++) {
                            if (keyword.equals(historyList.get(i).getKeyword())) {
                                isExist = true;
                                existKeywordId = i;
                            }
                        }
                        if (isExist) {
                            historyList.remove(existKeywordId);
                        }
                        historyList.add(0, new Tag(keyword));
                        Log.d(TAG, "historyList.size   " + historyList.size());
                        TBListModel<Store> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Store>>() {
                        }.getType());
                        // Results replace the tag panel only for code "0" while the box still has
                        // text; otherwise the panel stays visible.
                        if ("0".equals(tbModel.getCode()) && !TextUtils.isEmpty(etSearch.getText())) {
                            rcvStore.setVisibility(View.VISIBLE);
                            constraintLayout.setVisibility(View.GONE);
                            searchStoreAdapter.setList(tbModel.getData());
                        }
                    }
                }, new MyErrorResponseListener(HomeSearchActivity.this, TAG) {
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
        // Cancels all requests tagged TAG so no response reaches this screen after it is
        // destroyed.
        MyApplication.getQueue().cancelAll(TAG);
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }
}
