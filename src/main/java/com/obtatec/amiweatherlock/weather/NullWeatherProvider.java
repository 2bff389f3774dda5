/*
 * Fallback source that always yields no weather, so callers receive an unavailable result.
 */
package com.obtatec.amiweatherlock.weather;

public class NullWeatherProvider extends WeatherProvider {

    @Override
    protected WeatherCondition queryWeather(final String arg) {
        return null;
    }

    @Override
    protected String getQueryArg() {
        return null;
    }

}
