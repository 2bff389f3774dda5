/*
 * Two location kinds; parseType accepts only an exact constant name and throws otherwise.
 */
package com.weather.source;

public enum LocationType {
    TYPE_AUTOMATIC, TYPE_MANUAL,;

    public static LocationType parseType(String typeName) {
        return LocationType.valueOf(LocationType.class, typeName);
    }
}
