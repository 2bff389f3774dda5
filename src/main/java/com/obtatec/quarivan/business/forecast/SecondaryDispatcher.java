/*
 * Follows the same flow as PrimaryDispatcher, but results go through a SecondaryCallbackPoster,
 * whose runnable also notifies city-change listeners.
 */
package com.obtatec.quarivan.business.forecast;

import com.obtatec.framework.thread.ThreadPools;

import java.util.concurrent.ConcurrentHashMap;

public class SecondaryDispatcher extends DispatcherBase {
    /**
     * Separate from the primary map, so the same city can have one task of each kind at once.
     */
    final static ConcurrentHashMap runningTasks = new ConcurrentHashMap();
    private String city;
    public SecondaryDispatcher(ForecastResultListener listener) {
        super(listener);
    }

    @Override
    void cancel() {
        if (city == null) {
            return;
        }
        ForecastDataTask task = ((ForecastDataTask) runningTasks.get(city));
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    void load(String city, String type) {
        // Remembers the last city so cancel reaches the most recent load.
        this.city = city;
        SecondaryCallbackPoster callbackPoster = new SecondaryCallbackPoster(this);
        ForecastDataTask dataTask = new ForecastDataTask(city, type, callbackPoster);
        runningTasks.put(city, dataTask);
        ThreadPools.executeBounded(dataTask);
    }
}
