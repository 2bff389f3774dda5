/*
 * Package-visible short string keys in a class whose private constructor keeps it from being
 * instantiated.
 */
package com.weather.source;

final class ResponseKeys {

    private ResponseKeys() {
        super();
    }

    static final String statusKey = "st";

    static final String utKey = "ut";

    static final String nduKey = "ndu";

    static final String rsKey = "rs";
    
}
