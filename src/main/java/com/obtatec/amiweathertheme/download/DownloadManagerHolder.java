/*
 * Holds the single DownloadManager returned by getInstance.
 */
package com.obtatec.amiweathertheme.download;

final class DownloadManagerHolder {
	public static final DownloadManager INSTANCE = new DownloadManager();

	private DownloadManagerHolder() {
	}
}
