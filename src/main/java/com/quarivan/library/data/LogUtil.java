/*
 * Logging helper whose debug and error methods have empty bodies, so messages passed to them are
 * discarded.
 */
package com.quarivan.library.data;

public class LogUtil {
    private static final String PREFIX = "QuariVan_";

    private static final boolean DEBUG_ENABLED = true;

    public static final boolean INFO_ENABLED = true;

    public static final boolean WARN_ENABLED = true;

    public static final boolean ERROR_ENABLED = true;

    public static void error(String tag, String msg, Throwable e) {
    }

    public static void debug(String tag, String msg) {
    }

}
