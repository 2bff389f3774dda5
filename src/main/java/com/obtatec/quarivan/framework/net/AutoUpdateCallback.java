/*
 * Receives the result of each automatic forecast refresh and logs whether data arrived. It then
 * removes the city from the shared pending list and lets the updater return to idle once that list
 * is empty.
 */
package com.obtatec.quarivan.framework.net;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.data.LoaderCallback;
import com.obtatec.framework.log.Logger;

class AutoUpdateCallback implements LoaderCallback
{
	final WifiNetworks.AutoUpdator updator;

	AutoUpdateCallback(WifiNetworks.AutoUpdator updator)
	{
		this.updator = updator;
	}
	@Override
	public void onLoaded(String city, WeatherData data)
	{
		Logger.debug("Weather_AutoUpdate", "isSuceess = " + (data != null) +",whichCity = " + city + ",thread name "
		                + Thread.currentThread().getName());
			// 一个城市的刷新回来之后就要把这个城市从pendingCities中移除
			WifiNetworks.AutoUpdator.pendingCities.remove(city);
			updator.checkIdle();
	}
}
