/*
 * Starts a background refresh for a city key and tracks the task in its own static map, which
 * RefresherResultTask clears after delivery; hasPendingRequests and isRequesting read only this
 * map.
 */
package com.obtatec.quarivan.business.b;

import com.obtatec.framework.executor.ThreadPoolHelper;

import java.util.concurrent.ConcurrentHashMap;

public class ForecastRefresher extends ForecastLoader {

    static final ConcurrentHashMap activeFetches = new ConcurrentHashMap();

    /**
     * Holds only the latest key, so cancel affects the most recent load only.
     */
    private String cityKey;

    public ForecastRefresher(ForecastLoadListener listener) {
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
    void load(String string, String requestSource) {
        this.cityKey = string;
        ForecastCallback callback = new RefresherCallback(this);
        ForecastFetchTask task = new ForecastFetchTask(string, requestSource, callback);
        activeFetches.put(string, task);
        ThreadPoolHelper.executeIo(task);
    }
}
