/*
 * Gives each thread its own SimpleDateFormat with pattern "yyyy-MM-dd HH:mm:ss", built on that
 * thread's first get().
 */
package com.quarivan.library.data;

import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal {

    @Override
    protected Object initialValue() {
        return createFormat();
    }

    protected synchronized SimpleDateFormat createFormat() {
        final String defaultPattern = "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(defaultPattern);
    }
}
