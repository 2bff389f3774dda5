/*
 * Holds the shared WeatherTextMapper, created when this class is first initialized.
 */
package com.weather.source;

final class MapperHolder {
    static final WeatherTextMapper mapper = new WeatherTextMapper();

    private MapperHolder() {
        // DO NOTHING
    }
}
