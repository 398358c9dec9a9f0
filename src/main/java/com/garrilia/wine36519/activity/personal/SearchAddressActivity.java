/*
 * Lets the user search for a place by typing words, shows matching points of interest from the
 * AMap POI search, and returns the chosen one to the caller. onCreate binds the views and then
 * runs init, initDatas and initListener in that order, because the listeners use mList and the
 * result adapter built in initDatas. Each text change starts an asynchronous search through
 * doSearchQuery. onPoiSearched fills the shared mList only when its query is still the latest one,
 * and switches from the history panel to the results. Picking a result moves its search words to
 * the front of the saved history and finishes with that place as the result.
 */
package com.garrilia.wine36519.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.SearchAddressAdapter;
import com.garrilia.wine36519.adapter.SearchHistoryAdapter;
import com.garrilia.wine36519.utils.LocationUtils;
import com.garrilia.wine36519.utils.OnItemClickLisenter;
import com.garrilia.wine36519.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地址界面
 */

public class SearchAddressActivity extends AppCompatActivity {

    private static final String TAG = "SearchAddressActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.rcv_history)
    RecyclerView rcvHistory;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;

    /**
     * Backs the result list; the adapter is given this same list object, and both onPoiSearched
     * and the item click read it.
     */
    private SearchAddressAdapter mSearchAddressAdapter;
    private List<PoiItem> mList;
    /**
     * Holds the latest query sent; a callback whose query differs is dropped, and this is set to
     * null when the text is cleared so late results are ignored.
     */
    private PoiSearch.Query mQuery;
    private PoiSearch mPoiSearch;
    private OnItemClickLisenter mOnItemClickListener;
    private View.OnClickListener mOnClickListener;
    private PoiSearch.OnPoiSearchListener mOnPoiSearchListener;
    /**
     * Last known location, restored in onResume from saved JSON when it is not set; a parse
     * failure is printed and leaves it null.
     */
    public AMapLocation location;
    private Gson gson;
    /**
     * Created with the activity on the main thread and handed to the history adapter; a message
     * whose obj is a String puts that text in the search box, which fires the text watcher and a
     * new search.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = (String) msg.obj;
            etSearch.setText(str);
        }
    };
    private List<String> historyList = new ArrayList<>();
    private SearchHistoryAdapter searchAdapter;
    /**
     * City name from the launching intent, put in front of every typed keyword.
     */
    private String selectedCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        ButterKnife.bind(this);
        init();
        initDatas();
        initListener();
    }

    private void init() {
        selectedCity = getIntent().getStringExtra("selected_city");
        // The same preference key is written back on item click, so the history persists; a
        // missing entry gives null and is replaced by an empty list.
        historyList = (List<String>) PreferencesUtils.getList(SearchAddressActivity.this, "search_history", new TypeToken<List<String>>(){}.getType());
        if (historyList == null){
            historyList = new ArrayList<>();
        }
        Log.d(TAG, "historyList.size = " + historyList.size());
        searchAdapter = new SearchHistoryAdapter(SearchAddressActivity.this, historyList, handler);
        rcvHistory.setLayoutManager(new LinearLayoutManager(this));
        rcvHistory.setAdapter(searchAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (location == null){
            String locationJson = PreferencesUtils.getString(this, "locationInfo");
            if (!TextUtils.isEmpty(locationJson)){
                try {
                    // Runs after onCreate, so gson has already been built by initDatas.
                    location = gson.fromJson(locationJson, AMapLocation.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SearchAddressActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only drops the reference to the last search object.
        if (mPoiSearch != null){
            mPoiSearch = null;
        }
    }

    private void initDatas() {
        mList = new ArrayList<>();
        mSearchAddressAdapter = new SearchAddressAdapter(SearchAddressActivity.this, mList);
        rcvResult.setLayoutManager(new LinearLayoutManager(this));
        rcvResult.setAdapter(mSearchAddressAdapter);
        gson = new Gson();
    }

    private void initListener() {
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                }
            }
        };
        ivBack.setOnClickListener(mOnClickListener);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null){
                    // Emptying the box resets the state: the pending query is forgotten, the
                    // results are cleared and the history panel is shown again.
                    if (editable.length() == 0){
                        mQuery = null;
                        mList.clear();
                        mSearchAddressAdapter.setList(mList, "");
                        flSearch.setVisibility(View.VISIBLE);
                        rcvResult.setVisibility(View.GONE);
                    }else{
                        if (location != null){
                            // The keyword is the city name followed by the typed text, so city
                            // "Lyon" and text "gare" give "Lyongare"; no city code or centre point
                            // is passed, so the search is not bounded by area.
                            doSearchQuery(selectedCity + editable.toString(), "", null);
                        }else{
                            doSearchQuery(selectedCity + editable.toString(), "", null);
                        }
                    }
                }
            }
        });

        mOnItemClickListener = new OnItemClickLisenter() {
            @Override
            public void onItemClick(int position) {
                // position indexes mList, the same list the adapter shows.
                PoiItem item = mList.get(position);
                if (item != null) {
                    // The words that led to the chosen place go first in the history, once, and
                    // are saved so the history survives restarts.
                    Log.d(TAG, "add history");
                    //添加搜索记录到sp中
                    historyList.remove(etSearch.getText().toString());
                    // Keeps at most six entries: with six other words stored, the oldest at index
                    // 5 is dropped before the new word goes to index 0; if the word was already
                    // present, the earlier remove leaves five and nothing is trimmed.
                    if (historyList.size() == 6){
                        historyList.remove(5);
                    }
                    historyList.add(0, etSearch.getText().toString());
                    searchAdapter.notifyDataSetChanged();
                    PreferencesUtils.putList(SearchAddressActivity.this, "search_history", historyList);
                    Intent intent = new Intent();
                    // The chosen place goes back to the caller under "searchInfo" with RESULT_OK.
                    intent.putExtra("searchInfo", item);
                    setResult(RESULT_OK, intent);
                    LocationUtils.cancel(SearchAddressActivity.this);
                    finish();
                }
            }
        };
        mSearchAddressAdapter.setOnItemClickListener(mOnItemClickListener);

        mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Only code 1000 is handled; any other code leaves the list and the panels as they
                // were.
                if (rCode == 1000){
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        // Each keystroke starts a new search without stopping earlier ones, so
                        // responses can arrive out of order; this check keeps only the response to
                        // the latest query.
                        if (poiResult.getQuery().equals(mQuery)) {// 是否是同一条
                            if (mList != null){
                                mList.clear();
                            }
                            mList.addAll(poiResult.getPois());
                            // The results replace the history panel when the search found something.
                            if (mList.size() != 0){
                                flSearch.setVisibility(View.GONE);//隐藏历史搜索
                                rcvResult.setVisibility(View.VISIBLE);//显示搜索结果
                            }
                            // The trimmed search text is passed along with the list; when nothing
                            // was found the list is emptied, but the panels keep their current
                            // visibility.
                            if (mSearchAddressAdapter != null){
                                mSearchAddressAdapter.setList(mList, etSearch.getText().toString().trim());
                                rcvResult.smoothScrollToPosition(0);
                            }
                        }
                    }
                }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        };
    }

    /****
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord, String cityCode, LatLonPoint point) {
        // Builds a fresh query and search object on every call and replaces mQuery, so
        // onPoiSearched can match the response; the category is an empty string and the given city
        // code is used.
        mQuery = new PoiSearch.Query(keyWord, "", cityCode);
        mQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        // Asks only for the first page of up to 20 items; later pages are never requested.
        mQuery.setPageNum(0);// 设置查第一页
        mPoiSearch = new PoiSearch(SearchAddressActivity.this, mQuery);
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        // With a point, results are limited to a 10 km circle around it; the calls in this class
        // pass null, so they do not reach this branch.
        if (point != null) {
            mPoiSearch.setBound(new PoiSearch.SearchBound(point, 10000, true));
            // 设置搜索区域为以point点为圆心，其周围10000米范围
        }
        mPoiSearch.searchPOIAsyn();// 异步poi查询

    }

}
