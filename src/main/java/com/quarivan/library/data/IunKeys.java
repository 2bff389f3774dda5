package com.quarivan.library.data;

/**
 * 紫外线指数.
 *
 */
final class IunKeys {

    /**
     * The key "iun".
     */
    final static String KEY_IUN = "iun";

    /**
     * The key "v".
     */
    final static String KEY_V = "v";

    /**
     * The key "a".
     */
    final static String KEY_A = "a";
}
