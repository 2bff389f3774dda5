/*
 * A load listener whose onLoaded runs three steps in order. First AppRuntime forwards to the
 * service with true, then the notification manager sends the add-city notice, then success is
 * logged.
 */
package com.obtatec.quarivan;

import com.obtatec.quarivan.business.forecast.LoadListener;
import com.obtatec.quarivan.notification.WeatherNotificationManager;
import com.obtatec.framework.log.Logger;

class ReloadCallback implements LoadListener {
    final WeatherApplication application;

    ReloadCallback(WeatherApplication application) {
        this.application = application;
    }

    @Override
    public void onLoaded() {
        AppRuntime.getInstance().forwardToService(true);
        WeatherNotificationManager.getInstance().sendAddCityNotice();
        Logger.verbose("WeatherApplication", "reLoadingSuccess");
    }
}
