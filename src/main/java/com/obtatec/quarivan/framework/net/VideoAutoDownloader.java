/*
 * Attaches one VideoActiveListener to NetworkCenter the first time start is called while auto
 * refresh is enabled and no theme is current. The started flag is set before the listener is
 * added, and nothing here clears it, so repeated calls add no further listeners.
 */
package com.obtatec.quarivan.framework.net;

import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.network.NetworkCenter;

public final class VideoAutoDownloader
{
	private static final String TAG = "Weather_AutoDownloadVideo";
	
	private boolean started;

	private WeatherPrefStorage cityDataSource;

	VideoAutoDownloader()
	{
	}

	public static VideoAutoDownloader getInstance()
	{
		return VideoAutoDownloaderHolder.INSTANCE;
	}

	private WeatherPrefStorage getCityDataSource()
	{
		// Built on first use from NetworkCenter's context, so that context must be set before this
		// is called.
		if (cityDataSource == null)
		{
			cityDataSource = new WeatherPrefStorage(NetworkCenter
					.getInstance().getContext());
		}
		return cityDataSource;
	}
	public void start()
	{
		if (!AppConfig.isAutoRefreshDisabled()&&!ThemeDownloadManager
				.getInstance().hasCurrentTheme() && !started)
		{
			started = true;
			NetworkCenter.getInstance().addListener(
					new VideoActiveListener(this));
		}
	}
}
