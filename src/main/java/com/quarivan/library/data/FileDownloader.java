/*
 * Starts at most one background DownloadTask per file type, using the shared tasks map that each
 * task clears for its own type when it finishes.
 */
package com.quarivan.library.data;

import java.util.concurrent.ConcurrentHashMap;

final class FileDownloader {

	private static final String TAG = "FileDownloader";

	final static ConcurrentHashMap tasks = new ConcurrentHashMap<DynamicDataManager.FileType, DownloadTask>();

	// call to getInstance() causes holder class to be loaded, instantiating
	// Singleton
	static FileDownloader getInstance() {
		return FileDownloaderHolder.instance;
	}

	void download(DynamicDataManager.FileType fileType, String url, String version) {
		startDownloadTask(fileType, url, version);
	}

	/**
	 * Synchronized so the check and put cannot interleave; a request made while its type is still
	 * in the map is dropped, along with its url and version.
	 */
	private synchronized void startDownloadTask(DynamicDataManager.FileType fileType, String url, String version) {
		if (tasks.get(fileType) == null) {
			DownloadTask task = new DownloadTask(fileType, url, version);
			tasks.put(fileType, task);
			ThreadPools.executeCached(task);
		}
	}
}
