/*
 * Package-visible string constants holding short keys; the class has no methods, and its implicit
 * constructor has the class's package-private access.
 */
package com.weather.source;

final class PollutantKeys {

    static final String aqiKey = "aq";

    static final String avKey = "av";

    static final String pKey = "p";

    static final String adKey = "ad";

    static final String p10Key = "p10";

    static final String coKey = "co";

    static final String o3Key = "o3";

    static final String no2Key = "no2";

    static final String so2Key = "so2";

    static final String idKey = "id";

}
