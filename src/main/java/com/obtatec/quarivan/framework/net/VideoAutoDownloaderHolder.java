/*
 * Holds the VideoAutoDownloader singleton, which is created when this class first loads.
 */
package com.obtatec.quarivan.framework.net;

final class VideoAutoDownloaderHolder
{
	static final VideoAutoDownloader INSTANCE = new VideoAutoDownloader();

	private VideoAutoDownloaderHolder()
	{
	}
}
