/*
 * Holds short key strings used when building requests.
 */
package com.weather.source;

final class RequestKeys2 {
    static final String areaKey = "a";
    static final String idnKey = "idn";
    static final String versionKey = "v";
}
