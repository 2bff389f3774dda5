/*
 * Package-visible short keys: rKey plus the repeated id, d, ev and et keys.
 */
package com.weather.source;

final class RegionEventKeys {

    static final String rKey = "r";

    static final String idKey = "id";

    static final String dKey = "d";

    static final String evKey = "ev";

    static final String etKey = "et";

}
