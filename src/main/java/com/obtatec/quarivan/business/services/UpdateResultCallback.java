/*
 * Records in WeatherDataManager whether a forecast load produced data, and forces a widget refresh
 * only on success. A null group counts as a failure and leaves the widgets unchanged.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.framework.WeatherDataManager;
import com.weather.source.ForecastDataGroup;
import com.obtatec.quarivan.business.forecast.ForecastResultListener;

class UpdateResultCallback implements ForecastResultListener {
	final DataService service;

	UpdateResultCallback(DataService service) {
		this.service = service;
	}

	@Override
	public void onResult(String city, ForecastDataGroup data) {
		WeatherDataManager.getInstance().setLoaded(data != null);
		if (data != null) {
			service.refreshDesktopWidget(true);
		}
	}
}
