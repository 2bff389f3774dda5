/*
 * Package-visible short keys; wdKey, wpKey and wKey equal the keys of the same names in
 * WeatherDetailKeys.
 */
package com.weather.source;

final class WeatherFieldKeys {

    static final String fcKey = "fc";

    static final String wdKey = "wd";

    static final String wpKey = "wp";

    static final String tKey = "t";

    static final String wKey = "w";

    static final String istKey = "ist";

    private WeatherFieldKeys() {
    }
}
