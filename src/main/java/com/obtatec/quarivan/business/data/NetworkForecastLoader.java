/*
 * Starts ForecastFetchTask runs on the background pool and tracks each in a map; their results
 * return through NetworkFetchCallback and NetworkResultTask.
 */
package com.obtatec.quarivan.business.data;

import com.obtatec.framework.executor.ThreadPools;

import java.util.concurrent.ConcurrentHashMap;

public class NetworkForecastLoader extends ForecastLoaderBase {

    /**
     * Static and keyed by city, and shared with ForecastDataManager, which counts its entries for
     * hasPendingFetches. A repeated fetch for a city replaces its entry.
     */
    static final ConcurrentHashMap tasks = new ConcurrentHashMap();

    private String city;

    public NetworkForecastLoader(LoaderCallback listener) {
        super(listener);
    }

    @Override
    void cancel() {
        // Only the city of this loader's latest fetch is cancelled.
        ForecastFetchTask task = (ForecastFetchTask) tasks.get(city);
        if (task != null) {
            task.finish();
        }
    }

    @Override
    void fetch(String city, String refreshType) {
        this.city = city;
        ForecastCallback callback = new NetworkFetchCallback(this);
        ForecastFetchTask task = new ForecastFetchTask(city, refreshType, callback);
        tasks.put(city, task);
        ThreadPools.executeOnBackgroundPool(task);
    }

}
