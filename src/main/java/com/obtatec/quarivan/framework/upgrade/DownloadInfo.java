/*
 * Input for ApkDownloadTask: source URL, target path, expected MD5 and exact byte size.
 */
package com.obtatec.quarivan.framework.upgrade;

class DownloadInfo {
	String url;
    String savePath;
    String md5;
    int size;
}
