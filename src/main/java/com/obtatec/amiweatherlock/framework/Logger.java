/*
 * Offers static logging methods in several signatures, but every method body is empty, so any call
 * (such as the one in WallpaperState) does nothing, though the caller still builds the message
 * string.
 */
package com.obtatec.amiweatherlock.framework;

public class Logger {

    private static final String TAG = "weatherLock_";

    private static final boolean DEBUG = false;

    public static void warn(String tag, String msg, Throwable throwable) {

    }

    public static void d(String msg) {

    }

    public static void d(String tag, String msg) {
    }

    public static void d(String tag, String msg, Throwable throwable) {
    }

    public static void e(String tag, String msg) {
    }

    public static void debug(String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void log(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }

}
