/*
 * The push client's log, on the Android log under "Push<type>/<tag>". The trace and log* forms
 * name the calling method, which they take from the stack.
 */
package com.obtatec.cloud.gpe.utils;

import android.os.Looper;
import android.util.Log;

public final class Logger {

    private Logger() {
    }

    private static String tag(String tag) {
        return "Push" + LogConfig.type + "/" + tag;
    }

    /**
     * Class and method of the code that called the Logger method.
     */
    private static String caller() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StackTraceElement e = stack.length > 2 ? stack[2] : stack[stack.length - 1];
        String cls = e.getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1) + "." + e.getMethodName();
    }

    public static void d(String tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag(tag), msg);
    }

    public static void verbose(String msg) {
        Log.v(tag("Trace"), caller() + ": " + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void notice(String tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag(tag), msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag(tag), msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag(tag), msg, e);
    }

    public static void f(String tag, String msg, Throwable e) {
        Log.e(tag(tag), msg, e);
    }

    public static void f(Throwable e) {
        Log.e(tag("Fatal"), caller(), e);
    }

    public static void print(String msg) {
        Log.d(tag("Print"), msg);
    }

    public static void trace() {
        Log.v(tag("Trace"), caller());
    }

    public static void trace(String msg) {
        Log.v(tag("Trace"), caller() + ": " + msg);
    }

    public static void traceArgs(String args) {
        Log.v(tag("Trace"), caller() + "(" + args + ")");
    }

    public static void traceCall() {
        Log.v(tag("Trace"), caller());
    }

    public static void enter() {
        Log.v(tag("Trace"), caller());
    }

    public static void logMethod() {
        Log.v(tag("Trace"), caller());
    }

    public static void logArgs(String args) {
        Log.v(tag("Trace"), caller() + "(" + args + ")");
    }

    public static void logError(Throwable e) {
        Log.e(tag("Error"), caller(), e);
    }

    public static void logWarning(Throwable e) {
        Log.w(tag("Warning"), caller(), e);
    }

    public static void logTime(long timeMs) {
        Log.v(tag("Time"), caller() + ": " + timeMs);
    }

    public static void logAdjustedTime(long timeMs) {
        Log.v(tag("Time"), caller() + " adjusted to " + timeMs);
    }

    public static void logRequestedTime(long timeMs) {
        Log.v(tag("Time"), caller() + " requested " + timeMs);
    }

    /**
     * Logs which thread the caller runs on, and whether it is the main one.
     */
    public static void checkThread() {
        Log.v(tag("Thread"), caller() + " on " + Thread.currentThread().getName()
                + (Looper.myLooper() == Looper.getMainLooper() ? " (main)" : ""));
    }
}
