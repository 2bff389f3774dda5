package com.quarivan.library.data;

/**
 * KEY_T and KEY_W hold the same strings as in WeatherForecastKeys.
 */
final class TfForecastKeys {

    /**
     * The key "tf".
     */
    final static String KEY_TF = "tf";

    /**
     * The key "t".
     */
    final static String KEY_T = "t";

    /**
     * The key "w".
     */
    final static String KEY_W = "w";

    /**
     * The key "it".
     */
    final static String KEY_IT = "it";
}
