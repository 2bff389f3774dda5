/*
 * Download failure kinds. fromString throws for any name that is not a constant.
 */
package com.obtatec.amiweathertheme.manager;

public enum DownloadError {
	NETWORK_ERROR, LOW_MEMORY, CREATEFILE_ERROR;

	public static DownloadError fromString(String name) {
		return Enum.valueOf(DownloadError.class, name);
	}
}
