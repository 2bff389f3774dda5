/*
 * Formats and parses dates with the calling thread's own SimpleDateFormat, so no instance is
 * shared between threads. After DataUtils.createGmt8Format has run on a thread, that thread's
 * format keeps the GMT+8 zone for these calls too.
 */
package com.quarivan.library.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ThreadSafeDateFormat {

    // One date format per thread, 24-hour time
    private final static ThreadLocal threadLocalFormat = new DateFormatThreadLocal();

    private ThreadSafeDateFormat() {

    }

    public static String formatDate(Date date) {
        SimpleDateFormat format = getFormat();
        return format.format(date);
    }

    public static Date parseDate(String date) throws ParseException {
        Date dDate = null;
        SimpleDateFormat format = getFormat();
        dDate = format.parse(date);
        return dDate;
    }

    static SimpleDateFormat getFormat() {
        return (SimpleDateFormat) threadLocalFormat.get();
    }

}
