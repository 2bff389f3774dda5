/*
 * Wraps a DownloadInfo in an ApkDownloadTask runnable, which UpgradeManager.startDownload queues
 * on the bounded pool.
 */
package com.obtatec.quarivan.framework.upgrade;

class ApkDownloadTaskFactory {
	private static final String TAG = "ApkDownloader";
	private static final int DOWNLOAD_TIMEOUT = 60000;

	public Runnable createDownloadTask(DownloadInfo info){
		return new ApkDownloadTask(info);
	}
	

}
