/*
 * Ends a widget-started load. When the finished city is the one marked in AccessState, it clears
 * the mark through stopAccessing, and in every case it tells ForecastDataManager that the city
 * changed.
 */
package com.obtatec.quarivan.business.desktopwidget;

import com.obtatec.quarivan.business.forecast.ForecastDataManager;
import com.obtatec.quarivan.business.forecast.ForecastResultListener;
import com.obtatec.framework.log.Logger;
import com.weather.source.ForecastDataGroup;

class ForecastCompleteCallback implements ForecastResultListener {

	public ForecastCompleteCallback(String city) {

	}

	@Override
	public void onResult(String selectedCity, ForecastDataGroup result) {
		Logger.verbose("WidgetAccessNetBroadcast", "onComplete " + selectedCity + ", " + AccessState.isAccessing(selectedCity));
		if (AccessState.isAccessing(selectedCity)) {
			AccessState.stopAccessing();
		}
		ForecastDataManager.getInstance().notifyCityChanged(selectedCity);
	}

}
