/*
 * Mutable record of one download: target path, source url, resume offset and length.
 */
package com.obtatec.quarivan.video;

class DownloadInfo {
	String path;
	String url;
	long startPosition;
	long totalLength;
}
