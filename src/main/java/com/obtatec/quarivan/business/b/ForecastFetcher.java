/*
 * Starts a background forecast fetch for a city key and tracks the running task in a static map,
 * which FetcherResultTask clears once the result has been delivered on the app handler.
 */
package com.obtatec.quarivan.business.b;

import com.obtatec.framework.executor.ThreadPoolHelper;

import java.util.concurrent.ConcurrentHashMap;

public class ForecastFetcher extends ForecastLoader {

    static final ConcurrentHashMap activeFetches = new ConcurrentHashMap();
    private String cityKey;

    public ForecastFetcher(ForecastLoadListener listener) {
        super(listener);
    }

    @Override
    void cancel() {
        ForecastFetchTask task = (ForecastFetchTask) activeFetches.get(cityKey);
        if (task != null) {
            task.finish();
        }
    }

    @Override
    void load(String cityKey, String requestSource) {
        this.cityKey = cityKey;
        ForecastCallback callback = new FetcherCallback(this);
        ForecastFetchTask task = new ForecastFetchTask(cityKey, requestSource, callback);
        // A second load for the same key replaces the earlier entry, so cancel and isFetching see
        // only the newest task.
        activeFetches.put(cityKey, task);
        ThreadPoolHelper.executeIo(task);
    }
}
