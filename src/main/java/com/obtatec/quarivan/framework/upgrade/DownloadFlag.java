/*
 * Stages that ApkDownloadTask reports to handleResult; fromName throws IllegalArgumentException
 * for an unknown name.
 */
package com.obtatec.quarivan.framework.upgrade;

enum DownloadFlag {
	FLAG_DOWNLOAD_BEGIN,
	FLAG_DOWNLOAD_SUCCESS,
	FLAG_DOWNLOAD_ERROR,
	FLAG_VERFY_ERROR;
	
	public static DownloadFlag fromName(String name) {
		return Enum.valueOf(DownloadFlag.class, name);
	}
}
