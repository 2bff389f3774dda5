/*
 * Runs after a forecast reload. It re-enables widget updates through AppDataHolder and asks
 * AccessNetManager to show its default when empty. Only when auto refresh is disabled, it passes
 * the main city's province-and-city name to PressureManagerHelper, or clears its menus when
 * StringUtils finds that name null.
 */
package com.obtatec.quarivan.application;

import com.obtatec.quarivan.business.data.ForecastLoadListener;
import com.obtatec.quarivan.business.pressure.PressureManagerHelper;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.notification.AccessNetManager;
import com.obtatec.framework.util.StringUtils;

class WeatherLoadListener implements ForecastLoadListener {

    final WeatherApplication weatherApp;
    
    WeatherLoadListener(final WeatherApplication app) {
        weatherApp = app;
    }

    @Override
    public void onLoadFinished() {
        AppDataHolder.getInstance().setDataServiceEnabled(true);
        AccessNetManager.getInstance().showDefaultIfEmpty();

        final String cityName = AppDataHolder.getInstance().getSettings().getMainCityProvinceAndCity();

        final boolean autoRefreshDisabled = AppConfig.isAutoRefreshDisabled();
        
        if (autoRefreshDisabled) {
            if (StringUtils.isNotNull(cityName)) {
                PressureManagerHelper.getInstance().updateCity(cityName);
            } else {
                PressureManagerHelper.getInstance().clearMenus();
            }
        }
    }

}
