/*
 * Carries the settings for one app download: id, package name, URL, display name, notification id,
 * and flags for showing progress and installing once done. DownloadManager converts it into the
 * beans the download layer uses and keeps it in its maps. NotifyListener stores the progress
 * notification builder on it so that later updates reuse it.
 */
package com.download.inter;

import android.support.v4.app.NotificationCompat;

public class AppTask {
    private int appId = 0;
    private int notificationId = 0;
    private int counter = 0;
    private String pkname = "";
    private String downloadUrl = "";
    private String appName = "";
    private String tag;
    private boolean notifyEnabled = true;
    /**
     * When true, FinishListener starts the installer as soon as the download completes.
     */
    private boolean installAfterDownload = true;
    private boolean paused = false;
    private String extra = "";
    /**
     * Null until the first progress update builds one; from then on the same builder is updated
     * for every progress change.
     */
    private NotificationCompat.Builder notificationBuilder;

    public void setNotificationId(int id) {
        this.notificationId = id;
    }

    public void setNotificationBuilder(NotificationCompat.Builder build) {
        this.notificationBuilder = build;
    }

    public NotificationCompat.Builder getNotificationBuilder() {
        return this.notificationBuilder;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInstallAfterDownload(boolean installAfterDownload) {
        this.installAfterDownload = installAfterDownload;
    }

    public boolean isInstallAfterDownload() {
        return this.installAfterDownload;
    }

    public int getNotificationId() {
        return this.notificationId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setPkname(String pkname) {
        this.pkname = pkname;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    public int getAppId() {
        return this.appId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPkname() {
        return this.pkname;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getAppName() {
        return this.appName;
    }

    public boolean isNotifyEnabled() {
        return this.notifyEnabled;
    }

}
