/*
 * Base for loaders: load starts a fetch for a key, cancel targets the latest one, and results
 * reach the stored listener.
 */
package com.obtatec.quarivan.business.b;

public abstract class ForecastLoader {
    protected ForecastLoadListener listener;

    public ForecastLoader(ForecastLoadListener listener) {
        this.listener = listener;
    }

    abstract void load(String cityKey, String requestSource);

    abstract void cancel();

}
