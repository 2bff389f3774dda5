/*
 * Short key strings for statistics parameters, such as category, data, event and id.
 */
package com.weather.source;

final class StatParamKeys {
    static final String categoryKey = "c";
    static final String dataKey = "d";
    static final String eventKey = "ev";
    static final String eventTypeKey = "et";
    static final String idKey = "id";
}
