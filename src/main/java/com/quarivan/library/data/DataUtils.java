/*
 * Static helpers for app version text, same-day checks, stream reading, file paths and date
 * formatting, most of them pinned to GMT+8. The date helpers go through createGmt8Format, which
 * returns the calling thread's single SimpleDateFormat from ThreadSafeDateFormat after setting its
 * zone to TimeZoneHolder.GMT8, so their output uses the "yyyy-MM-dd HH:mm:ss" pattern. isSameDay
 * shares two static Calendar objects across calls and is synchronized so that two threads cannot
 * overwrite each other's fields mid-comparison.
 */
package com.quarivan.library.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Utils to process data.
 */
public final class DataUtils {

    private DataUtils() {

    }

    /**
     * Trims and lowercases versionName, drops one leading "v", then cuts off the last
     * dot-separated part, so "V1.2.3" becomes "1.2". A name with no dot, a null versionName or a
     * failed lookup ends in the catch and returns "".
     */
    public static String getAppVersion(Context context) {
        String version = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);

            String name = packageInfo.versionName.trim().toLowerCase();
            if (name.startsWith("v")) {
                name = name.replaceFirst("v", "");
            }
            version = name.substring(0, name.lastIndexOf(".")).toString();
        } catch (Exception e) {
            // Nothing to do
        }
        return version;
    }

    private static Calendar calendarFirst = null;
    private static Calendar calendarSecond = null;

    /**
     * Compares year, month and day of month after both calendars are set to GMT+8, so two instants
     * on the same GMT+8 date match even if they fall on different days in the device zone; a null
     * argument gives false.
     */
    public static synchronized boolean isSameDay(Date date1, Date date2) {
        boolean isSame = false;
        if (date1 != null && date2 != null) {
            // Both calendars are created together on first use, so checking one covers both.
            if (calendarFirst == null) {
                calendarFirst = Calendar.getInstance();
                calendarSecond = Calendar.getInstance();
            }
            calendarFirst.setTime(date1);
            calendarFirst.setTimeZone(getGmt8TimeZone());
            calendarSecond.setTime(date2);
            calendarSecond.setTimeZone(getGmt8TimeZone());
            isSame = calendarFirst.get(Calendar.YEAR) == calendarSecond.get(Calendar.YEAR)
                    && calendarFirst.get(Calendar.MONTH) == calendarSecond.get(Calendar.MONTH)
                    && calendarFirst.get(Calendar.DAY_OF_MONTH) == calendarSecond
                    .get(Calendar.DAY_OF_MONTH);
        }
        return isSame;
    }

    /**
     * Reads to end of stream and always closes in, so the caller must not reuse it. Never returns
     * null: an IOException from the read is thrown on to the caller. A null in throws
     * NullPointerException from the read loop, which is not caught.
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int length = -1;
            while ((length = in.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                // Do nothing
            }

        }
        // Closing a ByteArrayOutputStream keeps its buffer, so the bytes can still be read here.
        return baos.toByteArray();
    }

    private static final String GMT8_ZONE_ID = "GMT+8";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME_PATTERN = "HH:mm";

    /**
     * Only a null or empty pattern is accepted, and any other pattern throws RuntimeException. The
     * returned object is reused by later calls on the same thread, so callers must not change its
     * pattern or hand it to another thread.
     */
    public static SimpleDateFormat createGmt8Format(String pattern) {
        // Only the default pattern is supported.
        if (!isEmpty(pattern)) {
            throw new RuntimeException("Unsupport operation!!!");
        }

        // First, we use only one DateFormat now.
        SimpleDateFormat format = ThreadSafeDateFormat.getFormat();
        format.setTimeZone(TimeZoneHolder.GMT8);

        // The ThreadLocal DateFormat will always use default pattern.
        return format;
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        return createGmt8Format(pattern);
    }

    public static SimpleDateFormat createDateFormat(String pattern) {
        return createGmt8Format(pattern);
    }

    public static boolean isEmpty(String s) {
        if (s == null || "".equals(s)) {
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * Creates the parent directories of fileName but not the file itself, and returns null if
     * mkdirs fails. A fileName with no File.separator gives lastIndexOf -1, and substring then
     * throws StringIndexOutOfBoundsException.
     */
    public static File createFileWithParents(String fileName) {
        final String DIR = fileName.substring(0, fileName.lastIndexOf(File.separator));
        File f = new File(DIR);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                return null;
            }
        }
        return new File(fileName);
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNull(Object object) {
        return !isNotNull(object);
    }

    public static TimeZone getGmt8TimeZone() {
        return TimeZoneHolder.GMT8;
    }

    public static TimeZone getTimeZone() {
        return TimeZoneHolder.GMT8;
    }

    public static String formatMillis(long time) {
        Date date = new Date(time);
        return createGmt8Format(null).format(date);
    }

    /**
     * Takes seconds since the epoch: 1 becomes 1000 ms and prints in GMT+8 as "1970-01-01
     * 08:00:01".
     */
    public static String formatSeconds(long time) {
        Date date = new Date(time * 1000);
        return createGmt8Format(null).format(date);
    }

    /**
     * Also takes seconds, but builds a new formatter on each call in the device's default zone,
     * not GMT+8, and prints only hour and minute.
     */
    public static String formatHourMinute(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_PATTERN);
        Date date = new Date(time * 1000);
        return simpleDateFormat.format(date).toString();
    }
}
