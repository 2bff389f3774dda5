/*
 * Static helpers for version names, GMT+8 date formatting and day comparison, stream reading,
 * string emptiness checks and file creation. Formatting uses the per-thread SimpleDateFormat from
 * DateFormats, and createFormat sets the TimeZones zone on it. isSameDay reuses two shared
 * calendars under the class lock.
 */
package com.weather.source;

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

public final class DateUtils {

    private DateUtils() {
    }

    private static final String zoneId = "GMT+8";

    private static final String datePattern = "yyyy-MM-dd HH:mm:ss";

    /**
     * Created together with calendarSecond on the first isSameDay call and reused afterwards; it
     * is only touched inside the synchronized isSameDay.
     */
    private static Calendar calendarFirst;

    private static Calendar calendarSecond;

    /**
     * Trims, lowercases, drops one leading "v" and cuts at the last dot, so "V1.2.3" becomes
     * "1.2". A name without a dot, or any other failure, returns the empty string.
     */
    public static String getVersionName(Context context) {
        String shortVersion = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String version = packageInfo.versionName.trim().toLowerCase();
            if (version.startsWith("v")) {
                version = version.replaceFirst("v", "");
            }
            shortVersion = version.subSequence(0, version.lastIndexOf(".")).toString();
            
        } catch (Exception e) {
        }
        return shortVersion;
    }

    public static String formatMillis(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat format = createFormat(null);
        return format.format(date);
    }

    /**
     * Only a null or empty pattern is accepted, and any other pattern throws. The returned object
     * is this thread's shared format, so setting its zone here also applies to later DateFormats
     * calls on the same thread.
     */
    public static SimpleDateFormat createFormat(String pattern) {
        SimpleDateFormat format;
        if (isEmpty(pattern)) {
            format = DateFormats.getFormat();
        } else {
            throw new RuntimeException("Unsupport operation!!!");
        }
        format.setTimeZone(TimeZones.shanghai);
        return format;
    }

    public static TimeZone getTimeZone() {
        return TimeZones.shanghai;
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static synchronized boolean isSameDay(Date first, Date second) {
        boolean same = false;
        if (first != null && second != null) {
            if (calendarFirst == null) {
                calendarFirst = Calendar.getInstance();
                calendarSecond = Calendar.getInstance();
            }
            calendarFirst.setTime(first);
            // Setting the zone after the instant keeps the instant and recomputes the fields in
            // GMT+8, so the two days are compared on that clock.
            calendarFirst.setTimeZone(getTimeZone());
            calendarSecond.setTime(second);
            calendarSecond.setTimeZone(getTimeZone());
            boolean sameDay = calendarFirst.get(Calendar.YEAR) == calendarSecond.get(Calendar.YEAR);
            sameDay &= calendarFirst.get(Calendar.MONTH) == calendarSecond.get(Calendar.MONTH);
            sameDay &= calendarFirst.get(Calendar.DATE) == calendarSecond.get(Calendar.DATE);
            same = sameDay;
        }
        return same;
    }

    public static byte[] readBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            // The char literal widens to an int length, which gives a 1024-byte chunk buffer.
            byte[] arrayOfByte = new byte['Ѐ'];
            int count;
            while ((count = stream.read(arrayOfByte)) != -1) {
                os.write(arrayOfByte, 0, count);
            }
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
        }
        return os.toByteArray();
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static boolean isEmpty(String value) {
        return (value == null) || ("".equals(value));
    }

    public static boolean isNotEmpty(String value) {
        return (value != null) && (!"".equals(value));
    }

    /**
     * The path must contain File.separator. The method creates the missing parent directories and
     * returns null if that fails; it never creates the file itself.
     */
    public static File ensureFile(String path) {
        String dirPath = path.substring(0, path.lastIndexOf(File.separator));
        File file = new File(dirPath);
        if ((!file.exists()) && (!file.mkdirs())) {
            return null;
        }
        return new File(path);
    }

}
