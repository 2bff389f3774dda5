package com.quarivan.library.data;

/**
 * The Keys of user event.
 *
 */
final class UserEventKeys {

    /**
     * The key "ev".
     */
    final static String KEY_LEVEL = "ev";

    /**
     * The key "et".
     */
    final static String KEY_TYPE = "et";

    /**
     * The key "u".
     */
    final static String KEY_U = "u";

    /**
     * The key "id".
     */
    final static String KEY_ID = "id";

    /**
     * The key "d".
     */
    final static String KEY_DATA = "d";
}
