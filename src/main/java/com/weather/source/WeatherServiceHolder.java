/*
 * Holds one WeatherDataManager, created when this class is first loaded.
 */
package com.weather.source;

final class WeatherServiceHolder
{
    private WeatherServiceHolder()
    {
    }

    static final WeatherDataManager instance = new WeatherDataManager();
}
