package com.quarivan.library.data;

/**
 * 湿度指数.
 *
 */
final class HumidityKeys {

    /**
     * The key "hl".
     */
    final static String KEY_HL = "hl";

    /**
     * The key "v".
     */
    final static String KEY_V = "v";

    /**
     * The key "a".
     */
    final static String KEY_A = "a";
}
