/*
 * Wraps Android debug logging with a common tag prefix. Both methods log at debug level while
 * enabled is true, and the overload with a throwable also logs its stack trace.
 */
package com.weather.source;

import android.util.Log;

public class Logger {

    private static final String tagPrefix = "QuariVan_";

    public static final boolean enabled = true;

    public static final boolean infoEnabled = true;

    public static final boolean errorEnabled = true;

    private static final boolean debugMode = false;
    
    public static void logDebug(String tag, String msg) {
        if (enabled) {
            Log.d(tagPrefix + tag, msg);
        }
    }

    public static void logDebug(String tag, String msg, Throwable throwable) {
        if (enabled) {
            Log.d(tagPrefix + tag, msg, throwable);
        }
    }
    
}
