package com.obtatec.framework.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes a request parameter for the app's servers: the UTF-8 bytes in Base64 without line
 * breaks. A null value gives "".
 */
public final class EncodingUtils {

    private EncodingUtils() {
    }

    public static String encodeString(String value) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
