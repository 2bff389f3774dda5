/*
 * Receives progress numbers and DownloadInfo updates relayed by DownloadManager.
 */
package com.download.application;

import com.download.logic.bean.DownloadInfo;

public interface DownloadCallback {
    void onProgress(int progress, int totalSize);

    void onDownloadUpdate(DownloadInfo info);
}
