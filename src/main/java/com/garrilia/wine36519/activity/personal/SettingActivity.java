/*
 * Runs the settings screen: it shows the cache size, a version label and a logout button whose
 * background reflects the login state, and routes each tap to its handler. Cache clearing and
 * logout both go through a confirmation dialog. The dialog's sure callback does the work and then
 * dismisses the dialog kept in a field. Logout posts a Volley request tagged with TAG, and
 * onDestroy cancels everything under that tag so no response reaches a destroyed screen.
 */
package com.garrilia.wine36519.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.activity.login.ForgetPasswordActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.DataCleanManage;
import com.garrilia.wine36519.utils.DialogUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.VersionUtils;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {
    /**
     * Serves as the log tag for the error listener and as the Volley request tag that onDestroy
     * cancels by.
     */
    private static final String TAG = "SettingActivity";

    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    /**
     * Held so that the confirm callbacks can dismiss the dialog they were shown from.
     */
    private Dialog cleanDialog;
    private Dialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting, true, true);

        // Must follow setContentView, since binding looks up the annotated views in the content
        // just set.
        ButterKnife.bind(this);

        setTitle(getResources().getString(R.string.setting));

        // Any exception while measuring the cache is only printed, which leaves the cache label
        // with its layout text.
        try {
            tvCache.setText(DataCleanManage.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvVersionName.setText(VersionUtils.packageName(this));

        // The background is chosen once here; within this class, only a successful logout changes
        // it later.
        if (MyApplication.getInstance().isLogin()) {
            tvLogout.setBackgroundResource(R.drawable.bg_base_round_50);
        } else {
            tvLogout.setBackgroundResource(R.drawable.bg_b0_round_50);
        }
    }

    @OnClick(R.id.ll_cache)
    void llCacheClick() {
        // The confirm callback runs cleanCache, which also dismisses this dialog.
        cleanDialog = new DialogUtils() {
            @Override
            public void onSureClick() {
                cleanCache();
            }
        }.showDialog(this, getResources().getString(R.string.sure_to_clean_cache));
    }

    @OnClick(R.id.tv_safe)
    void tvSafeClick() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    /**
     * 清除缓存
     */
    private void cleanCache() {
        // The steps run in order, so if clearing throws, the toast, the dismissal and the
        // refreshed size are all skipped and the dialog stays open.
        try {
            DataCleanManage.clearAllCache(this);
            ToastUtils.showShort(this, "缓存清除成功");
            cleanDialog.dismiss();
            // The cache is measured again after clearing, so the label shows what actually
            // remains.
            tvCache.setText(DataCleanManage.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.tv_about_us)
    void tvAboutUsClick() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    @OnClick(R.id.tv_logout)
    void tvLogoutClick() {
        // When logged out no request is sent; the user only gets a toast.
        if (MyApplication.getInstance().isLogin()) {
            exitDialog = new DialogUtils() {
                @Override
                public void onSureClick() {
                    logout();
                }
            }.showDialog(this, getResources().getString(R.string.sure_to_exit));
        } else {
            ToastUtils.showShort(this, "暂未登录，无法退出");
        }
    }

    private void logout() {
        // The response body is parsed as a TBModel, and only code "0" counts as success here.
        MyStringRequest request = new MyStringRequest(Request.Method.POST, ApplicationParams.LOGOUT, new MyResponseListener<String>(this) {
            @Override
            public void onMyResponse(String data) {
                TBModel jsonObj = new Gson().fromJson(data, TBModel.class);
                // A code of "0" clears the user, token and login flag on the application, greys
                // the button and closes the confirm dialog; any other code changes nothing in this
                // override.
                if ("0".equals(jsonObj.getCode())) {
                    ToastUtils.showShort(SettingActivity.this, jsonObj.getMsg());
                    MyApplication.getInstance().setUser(null);
                    MyApplication.getInstance().setToken("");
                    MyApplication.getInstance().setIsLogin(false);
                    tvLogout.setBackgroundResource(R.drawable.bg_b0_round_50);
                    exitDialog.dismiss();
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        // Tagging lets onDestroy cancel this request if the screen closes before the reply
        // arrives.
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled requests deliver no callbacks, so the logout response handler cannot touch the
        // views of a destroyed activity.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
