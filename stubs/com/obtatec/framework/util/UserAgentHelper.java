/*
 * Stand-in for the vendor ROM's user-agent interface, which hands out the system's user agent for
 * a device id. This host has no such ROM, so it refuses, and its callers assemble the user agent
 * themselves, as they do on any other device.
 */
package com.obtatec.framework.util;

public final class UserAgentHelper {

    private UserAgentHelper() {
    }

    public static String getUAString(String deviceId) {
        throw new UnsupportedOperationException("no system user agent on this device");
    }

    public static String hash(String deviceId) {
        return getUAString(deviceId);
    }
}
