/*
 * Holds the short string keys for event id, data, type, level and weather fields.
 */
package com.quarivan.library.data;

final class EventKeys {
    static final String KEY_ID = "id";
    static final String KEY_DATA = "d";
    static final String KEY_TYPE = "et";
    static final String KEY_LEVEL = "ev";
    static final String KEY_WEATHER = "w";
}
