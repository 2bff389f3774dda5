/*
 * Constant switches for each log level and a tag prefix, with entry points for error and info
 * logging by tag and method name.
 */
package com.quarivan.library.data;

/**
 * 天气日志。
 */
public class WeatherLog {

    public static final boolean DEBUG_ENABLED = true;
    public static final boolean INFO_ENABLED = true;
    public static final boolean WARN_ENABLED = true;
    public static final boolean ERROR_ENABLED = true;
    private static final boolean LOG_ENABLED = true;
    private static final String PREFIX = "QuariVan_";

    public static void logError(String tag, String method, Throwable e) {
    }

    public static void logInfo(String tag, String method) {
    }
}
