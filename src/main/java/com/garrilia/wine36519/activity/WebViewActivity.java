/*
 * Shows HTML inside BaseActivity's frame, with a back button and a title from the intent. The HTML
 * comes straight from the selected_content extra when that is non-empty. Otherwise, when a
 * selected_soft_text_id extra is present, the HTML is fetched by id from the soft-text endpoint
 * and loaded once the reply code is "0". With neither extra, the page stays blank. Links tapped in
 * the page load inside this same WebView, and any pending fetch is cancelled by tag when the
 * activity is destroyed.
 */
package com.garrilia.wine36519.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.SoftText;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";
    @BindView(R.id.web_view)
    WebView webView;

    private String content;
    private String title;
    private int softTextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind and setTitle, because web_view and the title view
        // exist only once the content is inside the base frame.
        setContentView(R.layout.activity_web_view, true, true);
        ButterKnife.bind(this);
        content = getIntent().getStringExtra("selected_content");
        title = getIntent().getStringExtra("web_view_title");
        softTextId = getIntent().getIntExtra("selected_soft_text_id", -1);
        // Uses BaseActivity's String setTitle, which writes the title-bar text. A missing extra
        // gives null, which leaves the title empty.
        setTitle(title);
        webView.getSettings().setJavaScriptEnabled(true);

        if (!TextUtils.isEmpty(content)) {
            Log.d(TAG, content);
            // A null base URL makes the WebView use about:blank as the page's base.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else if (-1 != softTextId) {
            getBannerInfoFromServer();
        }


        //在WebView内打开链接，而不是使用系统浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps navigation in this view instead
                // of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });


    }

    private void getBannerInfoFromServer() {
        Log.d(TAG, ApplicationParams.GET_SOFT_TEXT + softTextId);
        // The id is appended directly to the endpoint string; for example, id 7 requests
        // GET_SOFT_TEXT followed by "7".
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_SOFT_TEXT + softTextId,
                new MyResponseListener<SoftText>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel<SoftText> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<SoftText>>() {
                        }.getType());
                        // Any other code leaves the page blank.
                        if ("0".equals(tbModel.getCode())) {
                            SoftText data = tbModel.getData();
                            webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "UTF-8", null);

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag drops a fetch that has not returned yet, so its callback never reaches
        // the destroyed WebView.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
