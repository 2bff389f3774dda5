/*
 * Single callback reporting a package's download status, network type and update time.
 */
package com.download.logic.basic;

public interface DownloadCallback {
    public void onStatusChanged(int pkgId, int downloadStatus, int networkType, String updateTime);
}
