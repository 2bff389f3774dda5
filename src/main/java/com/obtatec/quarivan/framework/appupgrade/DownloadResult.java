/*
 * Carries the saved APK path from a verified download to the install step.
 */
package com.obtatec.quarivan.framework.appupgrade;

class DownloadResult {

	String savePath;

	static DownloadResult obtain() {
		return new DownloadResult();
	}
}
