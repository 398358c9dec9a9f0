/*
 * Lists the frequently asked questions of one category and expands the one the caller picked.
 * onCreate reads the category id and an optional problem id from the intent and sets up the list.
 * Every onResume fetches the category's rows again. On a reply with code "0", the rows replace the
 * list, each row whose problemId matches the picked one is marked expanded, and the adapter
 * receives the new list.
 */
package com.garrilia.wine36519.activity.personal;

import android.os.Bundle;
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
import com.garrilia.wine36519.adapter.NormalProblemAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Problem;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NormalProblemActivity extends BaseActivity {

    /**
     * Tag attached to the request so it can be cancelled by tag, and used for the Log.d lines.
     */
    private static final String TAG = "NormalProblemActivity";

    @BindView(R.id.rcv_normal)
    RecyclerView rcvNormal;

    private List<Problem> list = new ArrayList<>();

    /**
     * Problem to show expanded; -1 when the intent has no "selected_problem_id", and then nothing
     * is expanded.
     */
    private int selectedProblemId;

    /**
     * Category whose problems are loaded; -1 when the intent carries none, and that -1 is then
     * sent as the filter value.
     */
    private int selectedClassifyId;

    private NormalProblemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_problem, true, true);
        ButterKnife.bind(this);
        setTitle("常见问题");
        selectedProblemId = getIntent().getIntExtra("selected_problem_id", -1);
        selectedClassifyId = getIntent().getIntExtra("selected_problem_classify_id", -1);
        adapter = new NormalProblemAdapter(this, list);
        rcvNormal.setLayoutManager(new LinearLayoutManager(this));
        // The divider size comes from the dimen_20 resource, turned into pixels by getDimension
        // and cast to int.
        rcvNormal.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dimen_20)));
        rcvNormal.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to the screen refreshes the rows and applies the
        // picked problem's expansion again.
        getProblemListFromServer();
    }

    private void getProblemListFromServer() {
        final Map map = new HashMap<>();
        map.put("problemClassifyId", "" + selectedClassifyId);
        // Logs the same URL the request uses; setGetUrl builds it from map both here and below.
        Log.d(TAG, ApplicationParams.GET_PROBLEM_LIST + HttpUtils.setGetUrl(map));
        MyStringRequest request = new MyStringRequest(Request.Method.GET,
                ApplicationParams.GET_PROBLEM_LIST + HttpUtils.setGetUrl(map),
                new MyResponseListener<TBPaginationModel<Problem>>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, response);
                        // The TypeToken keeps the Problem type argument, which a plain class-based
                        // fromJson would lose, so getRows yields Problem objects.
                        TBPaginationModel<Problem> pModel = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<Problem>>() {
                        }.getType());
                        if ("0".equals(pModel.getCode())) {
                            // Replaces the list reference with the server rows instead of filling
                            // the old list. Example: with selectedProblemId 12, every row whose
                            // problemId is 12 gets setExpand(true) and the others keep what the
                            // server sent.
                            list = pModel.getData().getRows();
                            if (selectedProblemId != -1) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (selectedProblemId == list.get(i).getProblemId()) {
                                        list.get(i).setExpand(true);
                                    }
                                }
                            }
                            // The adapter still holds the previous list until this call hands it
                            // the new one.
                            adapter.setList(list);
                        }
                    }
                }, new MyErrorResponseListener(this, TAG) {

            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }
}
