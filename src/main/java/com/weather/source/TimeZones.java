/*
 * Holds the one GMT+8 TimeZone used by DateUtils formatting and day comparison.
 */
package com.weather.source;

import java.util.TimeZone;

final class TimeZones {

    private TimeZones() {
        super();
    }

    static final TimeZone shanghai = TimeZone.getTimeZone("GMT+8");

}
