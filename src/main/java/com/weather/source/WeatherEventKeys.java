/*
 * Package-visible short keys: wKey plus the repeated id, d, ev and et keys.
 */
package com.weather.source;

final class WeatherEventKeys {

    static final String wKey = "w";

    static final String idKey = "id";

    static final String dKey = "d";

    static final String evKey = "ev";

    static final String etKey = "et";

}
