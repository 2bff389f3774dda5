/*
 * The log of the push service's entry points (service and receiver), as Logger writes it.
 */
package com.obtatec.cloud.gpe.utils;

import android.util.Log;

public final class PushLogger {

    private static final String TAG = "PushService";

    private PushLogger() {
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.w(tag, msg);
    }

    public static void logCall(String args) {
        Logger.traceArgs(args);
    }

    public static void logTrace() {
        Logger.trace();
    }

    public static void logLifecycle() {
        Logger.trace();
    }

    public static void logMessage(String msg) {
        Logger.d(TAG, msg);
    }

    public static void logError(Throwable e) {
        Logger.logError(e);
    }

    public static void logFailure(String tag, String msg, Throwable e) {
        Logger.error(tag, msg, e);
    }

    /**
     * Ends the service's log; later lines still go to the Android log.
     */
    public static void close() {
        Log.i(TAG, "log closed");
    }
}
