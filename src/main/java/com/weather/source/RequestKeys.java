/*
 * Short string keys, all private, in a class that cannot be instantiated from outside.
 */
package com.weather.source;

final class RequestKeys {

    private static final String rsKey = "rs";

    private static final String uKey = "u";

    private static final String muKey = "mu";

    private static final String idKey = "id";

    private RequestKeys() {
    }

}
