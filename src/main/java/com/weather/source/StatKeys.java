/*
 * Short key strings for statistics payloads, such as id, data, event and event type.
 */
package com.weather.source;

final class StatKeys {
    static final String dataKey = "d";
    static final String eventKey = "ev";
    static final String eventTypeKey = "et";
    static final String idKey = "id";
    static final String sourceKey = "xc";
}
