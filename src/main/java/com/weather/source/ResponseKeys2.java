/*
 * Holds response key strings as private constants; the private constructor blocks instantiation.
 */
package com.weather.source;

final class ResponseKeys2 {
    private static final String areaKey = "a";
    private static final String idKey = "id";
    private static final String resultsKey = "rs";

    private ResponseKeys2() {
    }
}
