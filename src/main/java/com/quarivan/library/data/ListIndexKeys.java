package com.quarivan.library.data;

/**
 * Constants only; callers depend on the string values, not on the field names.
 */
final class ListIndexKeys {

    /**
     * The key "st".
     */
    final static String KEY_ST = "st";

    /**
     * The key "ut".
     */
    final static String KEY_UT = "ut";

    /**
     * The key "ndu".
     */
    final static String KEY_NDU = "ndu";

    /**
     * The key "rs".
     */
    final static String KEY_RS = "rs";

    private ListIndexKeys() {

    }
}
