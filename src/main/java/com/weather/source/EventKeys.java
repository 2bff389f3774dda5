/*
 * Package-visible short string keys: fKey plus the repeated id, d, ev and et keys.
 */
package com.weather.source;

final class EventKeys {

    static final String fKey = "f";

    static final String idKey = "id";

    static final String dKey = "d";

    static final String evKey = "ev";

    static final String etKey = "et";

    static final String emKey = "em";

}
