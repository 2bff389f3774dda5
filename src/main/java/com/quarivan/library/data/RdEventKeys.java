package com.quarivan.library.data;

/**
 * KEY_TYPE holds "bd" here, not the "et" used by the other event key classes.
 */
final class RdEventKeys {

    /**
     * The key "id".
     */
    final static String KEY_ID = "id";

    /**
     * The key "rdt".
     */
    final static String KEY_RDT = "rdt";

    /**
     * The key "bd".
     */
    final static String KEY_TYPE = "bd";

    /**
     * The key "d".
     */
    final static String KEY_DATA = "d";

    /**
     * The key "rd".
     */
    final static String KEY_RD = "rd";
}
