package com.zaltavia.statistics.util;

import android.util.Log;

public class LogUtils {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static String describeCaller(String methodName) {
        return methodName + ": ";
    }
}
