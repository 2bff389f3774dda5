/*
 * Package-visible short string keys in a class whose private constructor prevents instantiation.
 */
package com.weather.source;

final class WeatherDetailKeys {

    static final String skKey = "sk";

    static final String rhKey = "rh";

    static final String wdKey = "wd";

    static final String wpKey = "wp";

    static final String tpKey = "tp";

    static final String wKey = "w";

    private WeatherDetailKeys() {
    }

}
