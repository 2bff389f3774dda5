/*
 * Inputs for one APK download: source URL, target path, expected byte count and checksum.
 */
package com.obtatec.quarivan.framework.appupgrade;

class DownloadParams {
	String url;
	String savePath;
	int fileSize;
	String md5;
}
