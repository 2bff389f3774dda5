package com.obtatec.quarivan.application;

import com.obtatec.quarivan.business.receivers.WeatherBroadcastReceiver;
import com.obtatec.quarivan.business.services.DataService;

/**
 * The main process's delegate as DataService sees it: the service hands itself over and gets the
 * receiver that WeatherApplication registered in onAppCreate.
 */
public interface WeatherAppState {
    WeatherBroadcastReceiver attachService(DataService dataService);
}
