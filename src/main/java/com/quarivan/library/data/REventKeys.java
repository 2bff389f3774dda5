package com.quarivan.library.data;

/**
 * Same id, d, et and ev keys as the other event classes, plus "r".
 */
final class REventKeys {

    /**
     * The key "id".
     */
    final static String KEY_ID = "id";

    /**
     * The key "r".
     */
    final static String KEY_R = "r";

    /**
     * The key "d".
     */
    final static String KEY_DATA = "d";

    /**
     * The key "et".
     */
    final static String KEY_TYPE = "et";

    /**
     * The key "ev".
     */
    final static String KEY_LEVEL = "ev";
}
