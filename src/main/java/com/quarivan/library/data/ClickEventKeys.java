package com.quarivan.library.data;

/**
 * The Keys of a click event.
 *
 */
final class ClickEventKeys {

    /**
     * The key "ev".
     */
    final static String KEY_LEVEL = "ev";

    /**
     * The key "et".
     */
    final static String KEY_TYPE = "et";

    /**
     * The key "c".
     */
    final static String KEY_C = "c";

    /**
     * The key "id".
     */
    final static String KEY_ID = "id";

    /**
     * The key "d".
     */
    final static String KEY_DATA = "d";
}
