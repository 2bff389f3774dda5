/*
 * Reacts to network state changes for the video downloader. When connectivity returns, it clears
 * ThemeDownloader's callback; when connectivity drops, it puts the downloader back on the default
 * theme.
 */
package com.obtatec.quarivan.framework.net;

import com.obtatec.amiweathertheme.ThemeConfig;
import com.obtatec.amiweathertheme.download.ThemeDownloader;
import com.obtatec.framework.network.NetworkListener;

class AutoDownloadCallback extends NetworkListener
{

	final VideoAutoDownloader downloader;

	AutoDownloadCallback(VideoAutoDownloader downloader)
	{
		this.downloader = downloader;
	}

	@Override
	public void onNetworkStateChanged(boolean on)
	{
		if (on)
		{
			ThemeDownloader.getInstance().setCallback(null);
		}
		else
		{
			ThemeDownloader.getInstance()
					.setTheme(ThemeConfig.getDefaultTheme());
		}
	}

}
