/*
 * Wraps android.util.Log behind one priority threshold, a_2.a. Each public logging method checks
 * its level (debug, warn or error) through a(int). Below the threshold it returns -1; otherwise it
 * passes the tag and text to b(tag, message), writes them with Log and returns Log's result.
 * Messages default to the tag "stat". Throwable overloads render the stack trace to text first,
 * and varargs overloads join their values with d. Class initialization calls a(), which passes
 * "_b_sdk.log" to b.a.
 */
package com.baidu.mobstat.a;

import android.text.format.DateFormat;
import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class c {

    private static DateFormat a;
    static {
        a = null;
        a();
        a = new DateFormat();
    }

    public static int a(String message) {
        return a("stat", message);
    }

    public static int a(String tag, String message) {
        if (!a(Log.DEBUG)) {
            return -1;
        } else {
            b(tag, message);
            return Log.d(tag, message);
        }
    }

    /**
     * Goes through the three-argument helper with the tag "stat", so the stack trace text reaches
     * b before Log.d prints the message and throwable.
     */
    public static int a(String message, Throwable throwable) {
        if (!a(Log.DEBUG)) {
            return -1;
        } else {
            a("stat", message, throwable);
            return Log.d("stat", message, throwable);
        }
    }

    public static int a(Throwable throwable) {
        return a("", throwable);
    }

    public static int a(Object... values) {
        if (!a(Log.DEBUG)) {
            return -1;
        } else {
            String message = d(values);
            return a(message);
        }
    }

    /**
     * Joins the values with a space after each one, the last included, and null elements print as
     * "null"; for example ("x", 3) gives "x 3 ".
     */
    private static String d(Object values[]) {
        StringBuilder builder = new StringBuilder();
        Object aobj[] = values;
        int i = aobj.length;
        for (int j = 0; j < i; j++) {
            builder.append(aobj[j]).append(' ');
        }
        return builder.toString();
    }

    public static int c(String message) {
        if (!a(Log.ERROR)) {
            return -1;
        } else {
            b("stat", message);
            return Log.e("stat", message);
        }
    }

    public static int b(String message, Throwable throwable) {
        if (!a(Log.ERROR)) {
            return -1;
        } else {
            a("stat", message, throwable);
            return Log.e("stat", message, throwable);
        }
    }

    public static int c(Object... values) {
        if (!a(Log.ERROR)) {
            return -1;
        } else {
            String message = d(values);
            return c(message);
        }
    }

    public static int b(Throwable throwable) {
        return b("", throwable);
    }

    public static void a() {
        b.a("_b_sdk.log");
    }

    /**
     * The first parameter arrives as the tag "stat" and the second as the caller's message; b
     * receives that message followed by a newline and the printed stack trace.
     */
    private static void a(String message, String exceptionInfo, Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        b(message, (new StringBuilder(exceptionInfo)).append("\n").
                append(stringWriter.toString()).toString());
        printWriter.close();
        try {
            stringWriter.close();
        } catch (IOException e) {
            Log.w("Log.debug", "", e);
        }
    }

    public static boolean a(int priority) {
        return a("stat", priority);
    }

    public static boolean a(String tag, int priority) {
        // The tag is ignored and only the priority is compared with a_2.a, so every tag shares the
        // same threshold.
        return priority >= a_2.a;
    }

    private static synchronized void b(String tag, String message) {
    }

    public static int b(String message) {
        if (!a(Log.WARN)) {
            return -1;
        } else {
            b("stat", message);
            return Log.w("stat", message);
        }
    }

    public static int b(Object... values) {
        if (!a(Log.WARN)) {
            return -1;
        } else {
            String message = d(values);
            return b(message);
        }
    }
}
