/*
 * Runs on the app handler when a primary load ends: stores a fetched forecast, clears the access
 * state for the city, reports to the dispatcher's listener and removes the city's running task.
 */
package com.obtatec.quarivan.business.forecast;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.business.desktopwidget.AccessState;
import com.weather.source.ForecastDataGroup;

class PrimaryResultRunnable implements Runnable {
	final PrimaryCallbackPoster owner;
	final ForecastDataGroup data;
	final String city;

	PrimaryResultRunnable(PrimaryCallbackPoster owner,
			ForecastDataGroup data, String city) {
		this.owner = owner;
		this.data = data;
		this.city = city;
	}

	@Override
	public void run() {
		if (data != null) {
			ForecastDataManager.getInstance().putForecast(data);
			AppRuntime appRuntime = AppRuntime.getInstance();
			// forwardToService(true) is called only when the configured city name begins with this
			// city string.
			boolean isAddCity = appRuntime.getConfig().getMainCity()
					.startsWith(city);
			if (isAddCity) {
				appRuntime.forwardToService(true);
			}
		}
		if(AccessState.isAccessing(city)){
			AccessState.stopAccessing();
		}
		owner.dispatcher.listener.onResult(city, data);
		// Removed after the listener runs, so hasPrimaryTask(city) is still true inside it.
		PrimaryDispatcher.runningTasks.remove(city);
	}
}
