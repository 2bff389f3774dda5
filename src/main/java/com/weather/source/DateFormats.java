/*
 * Formats and parses with a SimpleDateFormat that FormatThreadLocal gives each thread. The same
 * instance is returned to DateUtils.createFormat, which sets its zone to GMT+8. That zone then
 * carries over to later calls here on the same thread.
 */
package com.weather.source;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DateFormats {

    private DateFormats() {
    }

    private static final ThreadLocal threadFormat = new FormatThreadLocal();

    public static String formatDate(Date date) {
        return getFormat().format(date);
    }

    public static Date parseDate(String src) {
        try {
            return getFormat().parse(src);
        } catch (ParseException e) {
          // The ParseException itself propagates without a compile-time check; the return type
          // only lets this line be written as a throw.
          throw DateFormats.<RuntimeException>rethrowUnchecked(e);
        }
    }

    static SimpleDateFormat getFormat() {
        return (SimpleDateFormat)threadFormat.get();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
