package com.quarivan.library.data;

/**
 * The keys of xiche events.
 *
 */
final class XcEventKeys {

    /**
     * The key "id".
     */
    final static String KEY_ID = "id";

    /**
     * The key "d".
     */
    final static String KEY_DATA = "d";

    /**
     * The key "xc".
     */
    final static String KEY_XC = "xc";

    /**
     * The key "et".
     */
    final static String KEY_TYPE = "et";

    /**
     * The key "ev".
     */
    final static String KEY_LEVEL = "ev";
}
