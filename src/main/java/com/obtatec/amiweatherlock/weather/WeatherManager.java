/*
 * Picks a weather source on every call and returns its reading: SharedAppDataProvider when the
 * app's own package is reported installed, otherwise NullWeatherProvider. A new provider is built
 * for each call, so nothing is cached between queries.
 */
package com.obtatec.amiweatherlock.weather;

import com.obtatec.amiweatherlock.framework.AppGlobals;
import com.obtatec.amiweatherlock.framework.LockscreenUtils;

public class WeatherManager {

    public static WeatherCondition getWeather() {
        final WeatherProvider provider = createProvider();
        return provider.getWeather();
    }

    private static WeatherProvider createProvider() {
        return isSharedAppAvailable() ? new SharedAppDataProvider()
                : new NullWeatherProvider();
    }

    private static boolean isSharedAppAvailable() {
        return LockscreenUtils.isPackageInstalled(AppGlobals.appContext
                .getPackageName());
    }
}
