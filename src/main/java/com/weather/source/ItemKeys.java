/*
 * Three private short keys in a class that cannot be instantiated.
 */
package com.weather.source;

final class ItemKeys {

    private static final String rsKey = "rs";

    private static final String idKey = "id";

    private static final String dKey = "d";

    private ItemKeys() {
    }

}
