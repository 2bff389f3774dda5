/*
 * Runs after forecast data reloads for a language change. It asks DataService to refresh widgets
 * through AppRuntime, sends the add-city notice, and logs success.
 */
package com.obtatec.quarivan.application;

import com.obtatec.quarivan.business.b.LoadCompleteListener;
import com.obtatec.quarivan.notification.WeatherNotificationManager;
import com.obtatec.framework.log.Logger;

class ReloadCallback implements LoadCompleteListener {
    final WeatherAppDelegate weatherApplication;

    ReloadCallback(final WeatherAppDelegate declaringApp) {
        weatherApplication = declaringApp;
    }

    @Override
    public void onLoadFinished() {
        AppRuntime.getInstance().setServiceFlag(true);
        WeatherNotificationManager.getInstance().sendAddCityNotice();
        Logger.V("WeatherApplication", "reLoadingSuccess");
    }
}
