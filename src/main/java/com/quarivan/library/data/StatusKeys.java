package com.quarivan.library.data;

/**
 * Same id, d, ev and et keys as the event key classes, plus "s".
 */
final class StatusKeys {

    /**
     * The key "id".
     */
    final static String KEY_ID = "id";

    /**
     * The key "d".
     */
    final static String KEY_DATA = "d";

    /**
     * The key "ev".
     */
    final static String KEY_LEVEL = "ev";

    /**
     * The key "s".
     */
    final static String KEY_S = "s";

    /**
     * The key "et".
     */
    final static String KEY_TYPE = "et";
}
