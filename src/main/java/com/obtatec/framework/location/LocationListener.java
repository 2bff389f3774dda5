/*
 * Hears a Locator: the locating starts, then its result arrives (null when no place was found).
 * Each of the two calls goes under two names, as the listeners implement one or the other.
 */
package com.obtatec.framework.location;

public interface LocationListener {

    default void onPreLocation() {
        onLocateStart();
    }

    default void onLocateStart() {
    }

    default void onPostLocation(LocationInfo location) {
        onLocationResult(location);
    }

    default void onLocationResult(LocationInfo location) {
    }
}
