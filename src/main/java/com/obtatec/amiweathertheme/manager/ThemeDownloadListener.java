/*
 * Callbacks a ThemeDownloadTask fires, each carrying the theme id as its text argument.
 */
package com.obtatec.amiweathertheme.manager;

public interface ThemeDownloadListener {
	void onStateChanged(int state, String titile);

	void onDownloaded(String title);

	void onError(String title, DownloadError err);

	void onCancelled(String title);
}
