package com.zaltavia.statistics.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.zaltavia.statistics.store.SessionRecord;

import java.io.Closeable;
import java.io.IOException;

public class Utils {
    private static volatile String systemInfo = "Android";

    public static void collectDeviceInfo(Context context) {
        systemInfo = "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSystemInfo() {
        return systemInfo;
    }

    public static String buildUserAgent(String systemInfo) {
        return "ZaltaViaAgent (" + systemInfo + ")";
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isValidCursor(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }

    public static int toSeconds(long millis) {
        return (int) (millis / 1000);
    }

    // A time taken on this device: after 0 and not in the future
    public static boolean isValidTimestamp(long timestamp) {
        return timestamp > 0 && timestamp <= System.currentTimeMillis();
    }

    public static void dispatchRecord(SessionRecord session, Context context) {
        SessionUtil.saveSession(session);
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
