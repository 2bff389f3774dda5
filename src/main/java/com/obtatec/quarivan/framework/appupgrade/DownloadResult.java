package com.obtatec.quarivan.framework.appupgrade;

class DownloadResult {

	String savePath;

	static DownloadResult obtain() {
		DownloadResult result = new DownloadResult();
		return result;
	}
}
