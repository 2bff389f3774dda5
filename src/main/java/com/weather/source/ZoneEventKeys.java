/*
 * Package-visible short keys: zKey plus the repeated id, d, ev and et keys.
 */
package com.weather.source;

final class ZoneEventKeys {

    static final String zKey = "z";

    static final String idKey = "id";

    static final String dKey = "d";

    static final String evKey = "ev";

    static final String etKey = "et";
}
