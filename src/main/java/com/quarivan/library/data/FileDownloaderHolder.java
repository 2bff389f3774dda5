/*
 * Holds the single FileDownloader, created when this class is first loaded.
 */
package com.quarivan.library.data;

final class FileDownloaderHolder {
	static final FileDownloader instance = new FileDownloader();

	private FileDownloaderHolder() {
	}
}
