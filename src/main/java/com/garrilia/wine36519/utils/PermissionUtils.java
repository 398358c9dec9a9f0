/*
 * Runtime-permission helpers for an Activity. checkPermissions requests only the permissions that
 * still need a request. The result returns through the Activity's onRequestPermissionsResult with
 * the same request code, where verifyPermissions checks it. When permissions are refused, the
 * dialogs send the user to this app's page in system settings, and one variant also closes the
 * Activity.
 */
package com.garrilia.wine36519.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检测
 */
public class PermissionUtils {

    /**
     * 检测权限
     *
     * @param activity
     * @param requestCode
     * @param permissions
     */
    public static void checkPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> needRequestPermissionList = findDeniedPermissions(activity, permissions);
        // No request is made when no permission needs one, so no result callback follows in that
        // case.
        if (needRequestPermissionList != null && needRequestPermissionList.size() > 0) {
            // The request code lets the Activity tell this request's result apart from others.
            ActivityCompat.requestPermissions(activity, needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]), requestCode);
        }
    }


    /**
     * 判断是否存在未授权的权限
     *
     * @param activity
     * @param permissions
     * @return
     */
    private static List<String> findDeniedPermissions(Activity activity, String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when the system says a rationale
            // should be shown for it.
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 检测权限申请结果
     *
     * @param grantResults
     * @return
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty result array, which Android delivers when the request is cancelled, counts as
        // refused.
        if (grantResults.length == 0) {
            return false;
        }
        // A single non-granted entry fails the whole set.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提示缺少权限的对话框
     *
     * @param activity
     */
    public static void showMissingPermissionDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。");

        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings(activity);
            }
        });
        // The dialog cannot be cancelled, so it closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.show();
    }
    public static void showMissingPermissionDialog(final Activity activity,String function) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        // Same dialog as above, with the missing function named in the message.
        builder.setMessage("当前应用缺少" + function + "，请点击\"设置\"-\"权限\"-打开所需权限。");

        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings(activity);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    public static void showMustPermissionDialog(final Activity activity, String function) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少" + function + "，请点击\"设置\"-\"权限\"-打开所需权限。");

        // 拒绝, 关闭当前页面
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Either button finishes the Activity, so it does not stay open without the
                // permission.
                activity.finish();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings(activity);
                // The settings screen is started before finish is called, so it opens while this
                // Activity closes.
                activity.finish();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private static void startAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own details page instead of the general settings list.
        intent.setData(Uri.parse("package:"+ activity.getPackageName()));
        activity.startActivity(intent);
    }
}
