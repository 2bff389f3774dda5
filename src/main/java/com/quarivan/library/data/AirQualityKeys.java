package com.quarivan.library.data;

/**
 * Field names do not always mirror the strings: KEY_PM25 holds "p" and KEY_PM10 holds "p10".
 */
final class AirQualityKeys {

    /**
     * The key {@code "id"}.
     */
    final static String KEY_ID = "id";
    /**
     * The key {@code "aq"}.
     */
    final static String KEY_AQ = "aq";
    /**
     * The key {@code "av"}.
     */
    final static String KEY_AV = "av";
    /**
     * The key {@code "p"}.
     */
    final static String KEY_PM25 = "p";
    /**
     * The key {@code "ad"}.
     */
    final static String KEY_AD = "ad";
    /**
     * The key {@code "p10"}.
     */
    final static String KEY_PM10 = "p10";
    /**
     * The key {@code "co"}.
     */
    final static String KEY_CO = "co";
    /**
     * The key {@code "o3"}.
     */
    final static String KEY_O3 = "o3";
    /**
     * The key {@code "no2"}.
     */
    final static String KEY_NO2 = "no2";
    /**
     * The key {@code "so2"}.
     */
    final static String KEY_SO2 = "so2";
}
