/*
 * Wraps a download description in a runnable DownloadTask, which the caller runs on a thread of
 * its choosing.
 */
package com.obtatec.quarivan.framework.appupgrade;

class ApkDownloadFactory {
    final private static String TAG = "ApkDownloader";
    final private static int CONNECT_TIMEOUT = 60 * 1000;

    public Runnable createTask(DownloadInfo info) {
        return new DownloadTask(info);
    }
}
