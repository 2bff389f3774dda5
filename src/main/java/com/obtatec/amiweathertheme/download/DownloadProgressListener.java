/*
 * Callback interface for download progress updates and a final completion signal.
 */
package com.obtatec.amiweathertheme.download;

public interface DownloadProgressListener {
    void onDownloadUpdate(boolean isAll, boolean isAllReady, int curReadyCount);
    void onDownloadFinished();
}
