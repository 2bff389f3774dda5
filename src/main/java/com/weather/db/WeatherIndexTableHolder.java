/*
 * Holds the single WeatherIndexTable, created only when this class first loads.
 */
package com.weather.db;

final class WeatherIndexTableHolder {

    static final WeatherIndexTable instance = new WeatherIndexTable();

    private WeatherIndexTableHolder() {
    }
}
