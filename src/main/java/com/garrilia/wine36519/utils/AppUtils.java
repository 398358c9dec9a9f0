/*
 * Checks whether an app with the given package name is installed. It collects the name of every
 * package the PackageManager reports as installed and then looks for an exact match in that list.
 */
package com.garrilia.wine36519.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * APP是否安装
     */
    public static boolean isAvailable(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for no extra package details, since only packageName is read from each
        // entry.
        List<PackageInfo> psList = packageManager.getInstalledPackages(0);
        List packageNames = new ArrayList();
        if (psList != null) {

            for (int i = 0; i < psList.size(); i++) {

                packageNames.add(psList.get(i).packageName);

            }
        }
        return packageNames.contains(packageName);
    }
}
