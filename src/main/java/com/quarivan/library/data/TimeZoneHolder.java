/*
 * Holds one shared GMT+8 TimeZone, built when this class loads.
 */
package com.quarivan.library.data;

import java.util.TimeZone;

final class TimeZoneHolder {

    final static TimeZone GMT8 = TimeZone.getTimeZone("GMT+8");

    private TimeZoneHolder() {

    }
}
