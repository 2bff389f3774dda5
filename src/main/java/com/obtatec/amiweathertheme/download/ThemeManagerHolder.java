/*
 * Holds the single instance, created when this class is first loaded.
 */
package com.obtatec.amiweathertheme.download;

final class ThemeManagerHolder {
	static final ThemeDownloadManager instance = new ThemeDownloadManager();

	private ThemeManagerHolder() {
	}
}
