/*
 * Starts background download tasks through one shared instance, at most one per data type.
 */
package com.weather.source;

import java.util.concurrent.ConcurrentHashMap;

final class FileDownloadManager {

	private static final String logTag = "FileDownloader";
	final static ConcurrentHashMap downloadTasks = new ConcurrentHashMap();


	static FileDownloadManager getInstance() {
		return SharedInstances.instance;
	}


	/**
	 * Synchronized so concurrent callers cannot both find no task and start two. While
	 * downloadTasks holds the type, later requests are ignored whatever url or version they carry.
	 */
	private synchronized void startTask(final WeatherDataType type,
			final String url, final String version) {
		if (downloadTasks.get(type) == null) {
			final FileDownloader re = new FileDownloader(type, url, version);
			downloadTasks.put(type, re);
			ThreadPools.executePooled(re);
		}
	}


	void download(final WeatherDataType type, final String url,
			final String version) {
		startTask(type, url, version);
	}

}
