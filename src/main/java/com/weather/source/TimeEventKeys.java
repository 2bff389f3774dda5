/*
 * Package-visible short keys: tKey plus the repeated id, d, ev and et keys.
 */
package com.weather.source;

final class TimeEventKeys {

    static final String tKey = "t";

    static final String idKey = "id";

    static final String dKey = "d";

    static final String evKey = "ev";

    static final String etKey = "et";
}
