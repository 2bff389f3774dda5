/*
 * Replaces the shared forecast list with all cities read from the database, then marks the manager
 * loaded and calls its load listener.
 */
package com.obtatec.quarivan.business.forecast;

import com.obtatec.quarivan.db_provider.WeatherDbStorage;
import com.obtatec.framework.component.AppConstants;

import java.util.ArrayList;

class LoadTask implements Runnable {
	final ForecastDataManager owner;

	LoadTask(ForecastDataManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ArrayList cityDataList;
		try {
			// Cleared first, so a failed read leaves the list empty rather than stale.
			ForecastDataManager.cityDataList.clear();
			cityDataList = new WeatherDbStorage(
					AppConstants.appContext).loadAllCities();
			ForecastDataManager.cityDataList.addAll(cityDataList);
		} catch (Exception exception) {
			// load errors are ignored; the listener is notified either way
		} finally {
			// In finally so putForecast waiters are released even when loading fails; loadListener
			// must be non-null here.
			owner.loaded = true;
			owner.loadListener.onLoaded();
		}
	}
}
