package com.quarivan.library.data;

// WEATHER FORECAST DATA
final class WeatherForecastKeys {

    /**
     * Private constructor: this class only holds constants and is not instantiated outside it.
     */
    private WeatherForecastKeys() {

    }

    /**
     * The key "fc".
     */
    final static String KEY_FC = "fc";

    /**
     * The key "ist".
     */
    final static String KEY_IST = "ist";

    /**
     * The key "w".
     */
    final static String KEY_W = "w";

    /**
     * The key "t".
     */
    final static String KEY_T = "t";

    /**
     * The key "wd".
     */
    final static String KEY_WD = "wd";

    /**
     * The key "wp".
     */
    final static String KEY_WP = "wp";
}
