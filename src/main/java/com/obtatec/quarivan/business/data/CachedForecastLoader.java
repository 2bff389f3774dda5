/*
 * Starts ForecastFetchTask runs on the background pool; their results return through
 * CachedFetchCallback and CachedResultTask.
 */
package com.obtatec.quarivan.business.data;

import com.obtatec.framework.executor.ThreadPools;

import java.util.concurrent.ConcurrentHashMap;

public class CachedForecastLoader extends ForecastLoaderBase {

    /**
     * Static, so it is shared by every instance and by ForecastDataManager. It maps each city key
     * to its running task until CachedResultTask removes the entry, and a second fetch for the
     * same city replaces the earlier entry.
     */
    static final ConcurrentHashMap tasks = new ConcurrentHashMap();
    private String city;

    public CachedForecastLoader(LoaderCallback listener) {
        super(listener);
    }

    @Override
    void cancel() {
        ForecastFetchTask task = (ForecastFetchTask) tasks.get(city);
        if (task != null) {
            task.finish();
        }
    }

    @Override
    void fetch(String targetCity, String refreshType) {
        this.city = targetCity;
        ForecastCallback callback = new CachedFetchCallback(this);
        ForecastFetchTask task = new ForecastFetchTask(targetCity, refreshType, callback);
        tasks.put(targetCity, task);
        ThreadPools.executeOnBackgroundPool(task);
    }
}
