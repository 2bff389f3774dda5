package com.quarivan.library.data;

/**
 * 过敏指数.
 *
 */
final class IanKeys {

    /**
     * The key "ian".
     */
    final static String KEY_IAN = "ian";

    /**
     * The key "v".
     */
    final static String KEY_V = "v";

    /**
     * The key "a".
     */
    final static String KEY_A = "a";
}
