/*
 * Stand-in for update-app (com.vector.update_app.UpdateAppManager): checks the update URL through the
 * app's HttpManager, lets the app parse the answer, and offers a newer version in a dialog whose
 * "立即更新" opens the apk's address (the system downloads it).
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vector.update_app.listener.ExceptionHandler;

import java.util.HashMap;

public class UpdateAppManager {
    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        // No parameters are sent in this stub, while update-app adds the app's version name, and
        // its app key when one is set, to the request.
        builder.httpManager.asyncGet(builder.updateUrl, new HashMap<String, String>(), new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean;
                try {
                    bean = callback.parseJson(result);
                } catch (Exception e) {
                    if (builder.exceptionHandler != null) {
                        builder.exceptionHandler.onException(e);
                    }
                    callback.noNewApp(e.getMessage());
                    return;
                }
                if (bean != null && bean.isUpdate()) {
                    showDialog(bean);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    private void showDialog(final UpdateAppBean bean) {
        final Activity activity = builder.activity;
        if (activity.isFinishing()) {
            return;
        }
        String message = "新版本：" + bean.getNewVersion();
        if (!TextUtils.isEmpty(bean.getTargetSize())) {
            message += "\n大小：" + bean.getTargetSize();
        }
        if (!TextUtils.isEmpty(bean.getUpdateLog())) {
            message += "\n" + bean.getUpdateLog();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("是否升级到新版本？")
                .setMessage(message)
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl())));
                    }
                });
        if (!bean.isConstraint()) {
            dialog.setNegativeButton("以后再说", null);
        }
        dialog.show();
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;
        private ExceptionHandler exceptionHandler;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
