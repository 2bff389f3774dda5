/*
 * Creates one FileDownloadManager when the class initializes and shares it across the package.
 */
package com.weather.source;

final class SharedInstances {

    private SharedInstances() {
    }

    static final FileDownloadManager instance;

    static {
        instance = new FileDownloadManager();
    }
}
