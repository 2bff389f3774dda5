/*
 * Holds the single AddedCityTable, created when this holder class first loads.
 */
package com.weather.db;

final class CityTableHolder {
    static final AddedCityTable instance = new AddedCityTable();

    private CityTableHolder() {
    }
}
