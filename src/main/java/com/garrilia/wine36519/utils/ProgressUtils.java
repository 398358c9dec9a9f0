package com.garrilia.wine36519.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 上传等耗时操作时的等待框，同一时间只有一个
 */
public class ProgressUtils {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context) {
        hideProgressDialog();
        dialog = ProgressDialog.show(context, null, "请稍候...", true, false);
    }

    public static void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
