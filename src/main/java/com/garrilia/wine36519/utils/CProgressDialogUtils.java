package com.garrilia.wine36519.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import java.lang.ref.WeakReference;

/**
 * 检查更新时的等待框
 */
public class CProgressDialogUtils {
    private static WeakReference<ProgressDialog> dialog;

    public static void showProgressDialog(Activity activity) {
        cancelProgressDialog(activity);
        if (!activity.isFinishing()) {
            dialog = new WeakReference<>(ProgressDialog.show(activity, null, "加载中...", true, true));
        }
    }

    public static void cancelProgressDialog(Activity activity) {
        ProgressDialog progressDialog = dialog == null ? null : dialog.get();
        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
        dialog = null;
    }
}
