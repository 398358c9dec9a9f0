/*
 * Stand-in for update-app (com.vector.update_app.UpdateAppBean): what the check found.
 */
package com.vector.update_app;

public class UpdateAppBean {
    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private String targetSize;
    private boolean constraint;

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public UpdateAppBean setTargetSize(String targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    /** The download is not checked against an MD5 here, so the value is not kept. */
    public UpdateAppBean setNewMd5(String newMd5) {
        return this;
    }

    public boolean isUpdate() {
        return "Yes".equals(update);
    }

    /**
     * These getters are package-private in this stub, whereas the library's bean exposes them
     * publicly, so only classes in this package can read the values.
     */
    String getNewVersion() {
        return newVersion;
    }

    String getApkFileUrl() {
        return apkFileUrl;
    }

    String getUpdateLog() {
        return updateLog;
    }

    String getTargetSize() {
        return targetSize;
    }

    boolean isConstraint() {
        return constraint;
    }
}
