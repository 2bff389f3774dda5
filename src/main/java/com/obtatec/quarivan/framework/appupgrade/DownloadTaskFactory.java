/*
 * Builds a new DownloadRunnable for each download request; startDownload submits it to the
 * background pool.
 */
package com.obtatec.quarivan.framework.appupgrade;

class DownloadTaskFactory {

	private static final int CONNECT_TIMEOUT_MS = 60000;
	private static final String TAG = "ApkDownloader";

	public Runnable createDownloadTask(DownloadParams params) {
		return new DownloadRunnable(params);
	}
}
