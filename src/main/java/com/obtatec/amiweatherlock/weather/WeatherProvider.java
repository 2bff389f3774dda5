/*
 * Template for weather sources: getWeather asks the subclass for a query argument and passes it
 * straight to queryWeather, returning whatever that gives, null included.
 */
package com.obtatec.amiweatherlock.weather;

public abstract class WeatherProvider {

    public WeatherProvider() {
    }

    public WeatherCondition getWeather() {
        return queryWeather(getQueryArg());
    }

    protected abstract WeatherCondition queryWeather(String arg);

    protected abstract String getQueryArg();
}
