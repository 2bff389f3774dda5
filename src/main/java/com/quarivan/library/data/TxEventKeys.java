package com.quarivan.library.data;

/**
 * The Keys of TX event data.
 *
 */
final class TxEventKeys {

    /**
     * The key "id".
     */
    final static String KEY_ID = "id";

    /**
     * The key "tx".
     */
    final static String KEY_TX = "tx";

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
