package com.quarivan.library.data;

/**
 * The Keys of gm event.
 *
 */
final class GmEventKeys {

    /**
     * The key "ev".
     */
    final static String KEY_LEVEL = "ev";

    /**
     * The key "et".
     */
    final static String KEY_TYPE = "et";

    /**
     * The key "gm".
     */
    final static String KEY_GM = "gm";

    /**
     * The key "id".
     */
    final static String KEY_ID = "id";

    /**
     * The key "d".
     */
    final static String KEY_DATA = "d";
}
