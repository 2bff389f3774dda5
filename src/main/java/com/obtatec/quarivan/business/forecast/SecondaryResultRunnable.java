/*
 * Runs on the app handler when a secondary load ends: stores a fetched forecast, notifies
 * city-change listeners, clears the city's access state, reports to the dispatcher's listener and
 * drops the city's running task.
 */
package com.obtatec.quarivan.business.forecast;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.business.desktopwidget.AccessState;
import com.weather.source.ForecastDataGroup;

class SecondaryResultRunnable implements Runnable {
	final SecondaryCallbackPoster owner;
	final ForecastDataGroup data;
	final String city;

	SecondaryResultRunnable(SecondaryCallbackPoster owner,
			ForecastDataGroup data, String city) {
		this.owner = owner;
		this.data = data;
		this.city = city;
	}

	@Override
	public void run() {
		// Null data means the fetch failed or the city is no longer configured; the cache is left
		// alone but the listener below is still called.
		if (data != null) {
			ForecastDataManager.getInstance().putForecast(data);
			ForecastDataManager.getInstance().notifyListeners(city);
			AppRuntime appRuntime = AppRuntime.getInstance();
			boolean isAddCity = appRuntime.getConfig().getMainCity()
					.startsWith(city);
			if (isAddCity) {
				appRuntime.forwardToService(true);
			}
		}
		if(AccessState.isAccessing(city)){
			AccessState.stopAccessing();
		}
		// The listener runs before the task is removed, so hasSecondaryTask(city) is still true
		// inside it.
		owner.owner.listener.onResult(city, data);
		SecondaryDispatcher.runningTasks.remove(city);
	}
}
