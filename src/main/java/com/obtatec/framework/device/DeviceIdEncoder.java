/*
 * The form of the device id that goes into the app's user agent: its UTF-8 bytes in URL-safe
 * Base64, so that no character of the id breaks the header.
 */
package com.obtatec.framework.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class DeviceIdEncoder {

    private DeviceIdEncoder() {
    }

    public static String encode(String deviceId) {
        if (deviceId == null) {
            return null;
        }
        return Base64.encodeToString(deviceId.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String get(String deviceId) {
        return encode(deviceId);
    }
}
