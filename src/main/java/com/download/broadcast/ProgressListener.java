/*
 * Callback that DownloadAppReceiver invokes with each download progress update.
 */
package com.download.broadcast;

public interface ProgressListener {
    public void onProgress(int progress, String pkname, int id, int status);
}
