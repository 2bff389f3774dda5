/*
 * Describes one APK download: its source URL, save path, expected MD5 and exact size in bytes.
 */
package com.obtatec.quarivan.framework.appupgrade;

class DownloadInfo {
    String savePath, url;
    String md5;
    int fileSize;
}
