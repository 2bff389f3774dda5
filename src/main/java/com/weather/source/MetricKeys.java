/*
 * Package-visible short keys; amKey and amSecondKey hold the same value and are interchangeable.
 */
package com.weather.source;

final class MetricKeys {

    static final String amKey = "am";

    static final String awKey = "aw";

    static final String atKey = "at";

    static final String dKey = "d";

    static final String lKey = "l";

    static final String tKey = "t";

    static final String amSecondKey = "am";

}
