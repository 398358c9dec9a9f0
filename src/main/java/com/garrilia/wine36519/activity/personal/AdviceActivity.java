/*
 * Lets the user type feedback and post it to the server. A text watcher keeps the canSubmit flag
 * and the submit button's background in step with whether the box holds any text. A click posts
 * the text only while the flag is set and shows a prompt otherwise. A reply with code "0" shows
 * the server's message and empties the box, which turns the button back off. Requests carry the
 * class tag, so onDestroy can cancel any that are still pending.
 */
package com.garrilia.wine36519.activity.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.AdviceAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Advice;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论/建议
 */
public class AdviceActivity extends BaseActivity {

    private static final String TAG = "AdviceActivity";

    @BindView(R.id.et_advice)
    EditText etAdvice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private int page = 1;
    private List<Advice> list = new ArrayList<>();

    private AdviceAdapter adapter;
    /**
     * False until the watcher sees text, so tapping submit on a fresh screen only shows the
     * prompt.
     */
    private boolean canSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice,true,true);
        ButterKnife.bind(this);

        setTitle(getResources().getString(R.string.advice_comment));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on each resume rather than once in onCreate.
        init();
    }

    @OnClick(R.id.tv_submit)
    void tvSubmitClick() {
        // For example, after typing "ok" the watcher has set canSubmit, so the post goes out;
        // after the box is cleared the flag is false again and the toast asks for input first.
        if(canSubmit) {
            // 发布评论
            addAdvice();
        } else {
            ToastUtils.showShort(this,"请先输入建议后提交");
        }
    }

    /**
     * 发布建议
     */
    private void addAdvice() {
        String url = ApplicationParams.CREATE_FEEDBACK;

        Response.Listener<String> listener = new MyResponseListener<TBModel<String>>(this) {


            @Override
            public void onMyResponse(String response) {
                // 解析返回数据
                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                if ("0".equals(tbModel.getCode())) {
                    ToastUtils.showShort(AdviceActivity.this, tbModel.getMsg());
                    // Clearing the box fires afterTextChanged with length 0, which greys the
                    // button and sets canSubmit to false, so the same text cannot be resent
                    // without retyping.
                    etAdvice.setText("");
                }
            }
        };

        Response.ErrorListener errorListener = new MyErrorResponseListener(this, TAG) {

            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        };

        // The content is read once, when addAdvice runs, and getParams returns this map, so later
        // edits to the box do not change a request that is already queued.
        final Map<String, String> map = new HashMap<>();
        map.put("content", etAdvice.getText().toString());

        // Overriding getParams makes Volley send the map as form fields in the POST body.
        MyStringRequest request = new MyStringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(TAG);

        MyApplication.getQueue().add(request);
    }

    private void init() {
        adapter = new AdviceAdapter(this, list);

        etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled by length alone, so any non-empty text, even only spaces,
                // enables it.
                if (editable.toString().length() == 0) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_b0_round_50);
                    canSubmit = false;
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.bg_base_round_50);
                    canSubmit = true;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps a late reply from touching etAdvice after the activity is gone.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
