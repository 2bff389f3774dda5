package com.quarivan.library.data;

/**
 * 身份指数.
 *
 */
final class IdentityKeys {

    /**
     * The key "idn".
     */
    final static String KEY_IDN = "idn";

    /**
     * The key "v".
     */
    final static String KEY_V = "v";

    /**
     * The key "a".
     */
    final static String KEY_A = "a";
}
