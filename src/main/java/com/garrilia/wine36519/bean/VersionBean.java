package com.garrilia.wine36519.bean;

/**
 * The newest version of the app.
 */
public class VersionBean {
    private int versionCode;
    private String versionName;
    private String apkUrl;
    private String apkSize;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getApkSize() {
        return apkSize;
    }
}
