package com.quarivan.library.data;

/**
 * The Keys of event flag.
 *
 */
final class EventFlagKeys {

    /**
     * The key "id".
     */
    final static String KEY_ID = "id";

    /**
     * The key "ev".
     */
    final static String KEY_LEVEL = "ev";

    /**
     * The key "et".
     */
    final static String KEY_TYPE = "et";

    /**
     * The key "d".
     */
    final static String KEY_DATA = "d";

    /**
     * The key "f".
     */
    final static String KEY_FLAG = "f";

    /**
     * The key "em".
     */
    final static String KEY_EM = "em";
}
