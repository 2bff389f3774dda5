/*
 * Callbacks a download reports for one theme name: percent progress, completion, failure with a
 * reason, and pause.
 */
package com.obtatec.amiweathertheme.download;

import com.obtatec.amiweathertheme.download.Downloader.FailureError;

public interface DownloadListener2 {
    public void onProgress(int progress, String themeName);

    public void onFinished(String themeName);

    public void onFailure(String themeName, FailureError error);

    public void onPaused(String themeName);
}
