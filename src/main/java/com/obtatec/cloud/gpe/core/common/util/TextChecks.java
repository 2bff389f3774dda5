/*
 * Tests a character sequence for being null or of length zero; text made only of whitespace counts
 * as not empty.
 */
package com.obtatec.cloud.gpe.core.common.util;

public class TextChecks {

    public static boolean isEmpty(CharSequence text) {
        if (text == null || text.length() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
