package com.quarivan.library.data;

/**
 * KEY_AM and KEY_AM_ALT hold the same string "am", so both refer to one key.
 */
final class AmbientKeys {

    /**
     * The key "am".
     */
    final static String KEY_AM = "am";

    /**
     * The key "am".
     */
    final static String KEY_AM_ALT = "am";

    /**
     * The key "aw".
     */
    final static String KEY_AW = "aw";

    /**
     * The key "at".
     */
    final static String KEY_AT = "at";

    /**
     * The key "d".
     */
    final static String KEY_D = "d";

    /**
     * The key "l".
     */
    final static String KEY_L = "l";

    /**
     * The key "t".
     */
    final static String KEY_T = "t";

}
