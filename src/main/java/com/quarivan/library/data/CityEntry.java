package com.quarivan.library.data;

/**
 * Mutable pair of a city name and city code, with no behaviour.
 */
class CityEntry {
    String cityName;
    String cityCode;
}
