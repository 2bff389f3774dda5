/*
 * Creates one FileDownloader2 when the class initializes and shares it across the package.
 */
package com.weather.source;

final class SharedInstances {

    private SharedInstances() {
    }

    static final FileDownloader2 instance;

    static {
        instance = new FileDownloader2();
    }
}
