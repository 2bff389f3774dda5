/*
 * Starts a ForecastDataTask for a city on the bounded pool, wrapping results in a
 * PrimaryCallbackPoster. The task is recorded so it can be found or cancelled.
 */
package com.obtatec.quarivan.business.forecast;

import com.obtatec.framework.thread.ThreadPools;

import java.util.concurrent.ConcurrentHashMap;

public class PrimaryDispatcher extends DispatcherBase {
    /**
     * Shared by all instances and keyed by city string; a second load for a city replaces the
     * earlier entry.
     */
    final static ConcurrentHashMap runningTasks = new ConcurrentHashMap();
    private String city;
    public PrimaryDispatcher(ForecastResultListener listener) {
        super(listener);
    }

    @Override
    void cancel() {
        ForecastDataTask task = ((ForecastDataTask) runningTasks.get(city));
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    void load(String city, String type) {
        // Only the most recent city is kept, so cancel targets the last load of this instance.
        this.city = city;
        PrimaryCallbackPoster callbackPoster = new PrimaryCallbackPoster(this);
        ForecastDataTask dataTask = new ForecastDataTask(city, type, callbackPoster);
        runningTasks.put(city, dataTask);
        ThreadPools.executeBounded(dataTask);
    }
}
