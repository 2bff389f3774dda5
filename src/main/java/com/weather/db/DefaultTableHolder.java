/*
 * Holds the single LiveWeatherTable, created only when this class first loads.
 */
package com.weather.db;

final class DefaultTableHolder {

    static final LiveWeatherTable instance = new LiveWeatherTable();

    private DefaultTableHolder() {
    }
}
