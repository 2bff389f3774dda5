/*
 * Callbacks a Downloader uses to report failure, completion, pause and percent progress for each
 * item name.
 */
package com.obtatec.amiweathertheme.download;

public interface DownloadListener {
	void onFailure(String itemName, Downloader.FailureError error);

	void onCompleted(String itemName);

	void onStopped(String itemName);

	void onProgress(int progress, String itemName);
}
