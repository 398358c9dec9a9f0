package com.garrilia.wine36519.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息（版本号见 ViewUtils.getVersionCode）
 */
public class VersionUtils {

    public static String packageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
