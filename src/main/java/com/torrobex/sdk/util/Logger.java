/*
 * Static logging front end over android.util.Log. A message is printed only when
 * DebugConfig.debugMode is set and its level passes the minimum. Each message is prefixed with the
 * class, method and line of a frame taken from the current stack.
 */
package com.torrobex.sdk.util;

import android.util.Log;

import com.torrobex.sdk.config.DebugConfig;

public final class Logger {
    private static String tag = "<tag unset>";

    // Minimum level for which the logger will output messages
    private static LogLevel level = LogLevel.V;

    public static void setTag(String tag) {
        Logger.tag = tag;
    }

    public static void debug(String message, Object... args) {
        if (DebugConfig.debugMode) {
            // The minimum stays V (value 1) within this class, so this check always passes and
            // debugMode alone decides.
            if (Logger.level.getValue() <= LogLevel.D.getValue()) {
                String msg = format(message, args);
                Log.d(tag, msg);
            }
        }
    }

    public static void error(Throwable tr) {
        if (DebugConfig.debugMode) {
            if (Logger.level.getValue() <= LogLevel.E.getValue()) {
                String message = format("%s", tr.toString());
                Log.e(tag, message, tr);
            }
        }
    }

    private static final String format(String message, Object... args) {
        String msg = String.format(message, args);
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        final int position = trace.length >= 6 ? 5 : trace.length - 1;
        CallerInfo caller = new CallerInfo(trace[position]);
        return caller.className + "."
                        + caller.methodName + "@" + caller.lineNumber
                        + ": " + msg;
    }

    public static void warn(String message, Object... args) {
        if (DebugConfig.debugMode) {
            if (Logger.level.getValue() <= LogLevel.W.getValue()) {
                String msg = format(message, args);
                Log.w(tag, msg);
            }
        }
    }
}
