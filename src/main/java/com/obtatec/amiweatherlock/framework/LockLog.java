/*
 * Every method has an empty body, so calls produce no output. Callers still build their message
 * strings before each call.
 */
package com.obtatec.amiweatherlock.framework;

/**
 * Logging hooks; all output is disabled.
 */
public class LockLog {

    private static final boolean DEBUG = false;
    private static final String TAG_PREFIX = "weatherunLock_";

    public static void log(String msg) {
    }

    public static void logWithTag(String tag, String msg) {
    }

    public static void logError(String tag, String msg, Throwable throwable) {
    }


    public static void logDebug(String tag, String msg) {
    }

    public static void logDebugError(String tag, String msg, Throwable throwable) {
    }

}
