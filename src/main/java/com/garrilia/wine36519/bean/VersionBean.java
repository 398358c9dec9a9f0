package com.garrilia.wine36519.bean;

/**
 * 最新版本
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
