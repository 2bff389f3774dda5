/*
 * Holds the verified APK path that is passed along with a success flag.
 */
package com.obtatec.quarivan.framework.upgrade;

class DownloadResult {
	String filePath;
	
	static DownloadResult create() {
		return new DownloadResult();
	}
}
