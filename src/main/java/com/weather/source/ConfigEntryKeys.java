/*
 * Names the short JSON keys read from responses; ForecastConfig uses urlKey and idKey.
 */
package com.weather.source;

final class ConfigEntryKeys {

    static final String urlKey = "u";

    static final String idKey = "id";

    static final String dataKey = "d";

    static final String eventKey = "ev";

    static final String eventTypeKey = "et";

}
