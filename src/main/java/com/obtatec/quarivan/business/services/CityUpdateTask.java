/*
 * Loads forecasts for every saved city when a main city exists. Otherwise it starts auto-location,
 * but only if that is enabled, the network is connected and no location request is running.
 * Results return through mLoadCallback or mWeatherCallback.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.data.CityEntry;
import com.obtatec.quarivan.data.DataController;
import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;
import com.obtatec.framework.network.NetworkCenter;

import java.util.List;

class CityUpdateTask implements Runnable {
	final DataService service;

	CityUpdateTask(DataService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.mCurrentCity = this.service.mCityStore.getMainCityProvinceAndCity();
		if (!service.mCurrentCity.equals("")) {
			List<CityEntry> cityList = DataController.getInstance().getCityList(service);
			StatTracker.trackEvent(service, ActionConstants.AUDIO_KEY);

			for (CityEntry city : cityList) {
				String province = city.getCityKey();
				// Every saved city, located or added by hand, is loaded with locate type "1".
				service.loadWeather(province, city.isLocated(), "1");
			}
		} else if (service.mCityStore.isAutoLocate() && NetworkCenter.getInstance().isConnected()
				&& !CityLocationManager.getInstance().isLocating()) {
			CityLocationManager.getInstance().start(service.mWeatherCallback, true);
		}
	}
}
