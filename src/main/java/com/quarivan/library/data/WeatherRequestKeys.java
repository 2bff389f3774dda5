package com.quarivan.library.data;

/**
 * The values "w", "wd" and "wp" repeat those in WeatherForecastKeys; each class keeps its own
 * copy.
 */
final class WeatherRequestKeys {

    private WeatherRequestKeys() {

    }

    /**
     * The key "sk".
     */
    final static String KEY_SK = "sk";

    /**
     * The key "tp".
     */
    final static String KEY_TP = "tp";

    /**
     * The key "w".
     */
    final static String KEY_W = "w";

    /**
     * The key "wd".
     */
    final static String KEY_WD = "wd";

    /**
     * The key "wp".
     */
    final static String KEY_WP = "wp";

    /**
     * The key "rh".
     */
    final static String KEY_RH = "rh";

}
