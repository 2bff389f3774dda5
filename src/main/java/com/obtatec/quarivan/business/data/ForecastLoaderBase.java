/*
 * Base for loaders: fetch starts a download for a city, cancel flags it, and the listener receives
 * the result.
 */
package com.obtatec.quarivan.business.data;

public abstract class ForecastLoaderBase {
	protected LoaderCallback listener;

    public ForecastLoaderBase(LoaderCallback listener) {
        this.listener = listener;
    }

    abstract void cancel();

    abstract void fetch(String targetCity, String refreshType);
}
