/*
 * Gives each thread its own new SimpleDateFormat with the full date-and-time pattern, created on
 * that thread's first get.
 */
package com.weather.source;

import java.text.SimpleDateFormat;

final class FormatThreadLocal extends ThreadLocal {

    @Override
    protected synchronized SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

}
