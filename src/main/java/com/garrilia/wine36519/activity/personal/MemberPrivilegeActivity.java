/*
 * Shows the member-privilege screen: a vertical list of Member entries drawn by MemberPathAdapter,
 * with a divider between rows, and a rule text view. The views are bound by ButterKnife after the
 * layout is set. onDestroy cancels any request queued under TAG.
 */
package com.garrilia.wine36519.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.MemberPathAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Member;

import java.util.ArrayList;
import java.util.List;

public class MemberPrivilegeActivity extends BaseActivity {

    private static final String TAG = "MemberPrivilegeActivity";

    @BindView(R.id.rcv_path)
    RecyclerView rcvPath;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * The adapter is built over this list instance, not a copy made here.
     */
    private List<Member> list = new ArrayList<>();

    private MemberPathAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_privilege, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.member_privilege));

        adapter = new MemberPathAdapter(this, list);

        rcvPath.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list moves with any scrolling parent instead of scrolling
        // on its own.
        rcvPath.setNestedScrollingEnabled(false);
        // Draws a divider between rows, matching the vertical layout manager set above.
        rcvPath.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcvPath.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != MyApplication.getInstance().getUser_2()) {
            if (!TextUtils.isEmpty(MyApplication.getInstance().getUser_2().getAvatarUrl())) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged TAG so none delivers its response after the screen is gone.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
