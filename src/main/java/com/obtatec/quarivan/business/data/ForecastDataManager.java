/*
 * Keeps an in-memory list of WeatherData that CacheLoadTask fills from the database, answers
 * lookups from it, and stores fetched forecasts into it. Lookups return nothing until loaded is
 * set, and saveForecast waits for that flag, so scheduleLoad or reload must run first. Fetches run
 * through ForecastLoaderBase subclasses, whose static task maps this class reads to cancel
 * requests and report pending work. Observers are told the key of each changed city.
 */
package com.obtatec.quarivan.business.data;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.SourcePaperHost;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.executor.ThreadPools;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ForecastDataManager implements AppComponents {

    private static final String TAG = "ForecastDataManager";

    /**
     * Static and copy-on-write, so lookups on any thread iterate a snapshot while CacheLoadTask or
     * saveForecast change the list.
     */
    static final CopyOnWriteArrayList cachedForecasts = new CopyOnWriteArrayList();
    /**
     * Volatile, so the polling loop in saveForecast sees CacheLoadTask set it, which CacheLoadTask
     * does even when its read fails.
     */
    volatile boolean loaded;
    private ArrayList observers;
    ForecastLoadListener listener;

    private Runnable loadTask = new CacheLoadTask(this);

    ForecastDataManager() {
        loaded = false;
        observers = new ArrayList();
    }

	/**
	 * Blocks the query for a null or empty key, or before the cache has been loaded.
	 */
	private boolean isQueryBlocked(String targetCity) {
		boolean forbidden = "".equals(targetCity) || (targetCity == null);
		forbidden = forbidden || !loaded;
		return forbidden;
	}

	public static ForecastDataManager getInstance() {
        return DataManagerHolder.INSTANCE;
    }

    public void addObserver(ForecastObserver observer) {
        observers.add(observer);
    }

    /**
     * Clearing loaded forces scheduleLoad to start a new read, and lookups return null until that
     * read finishes.
     */
    public void reload(ForecastLoadListener listener) {
        loaded = false;
        scheduleLoad(listener);
    }

    public void requestForecast(String targetCity, String refreshType, ForecastLoaderBase loader) {
        loader.fetch(targetCity, refreshType);
    }


    public void removeObserver(ForecastObserver observer) {
        observers.remove(observer);
    }

    public void scheduleLoad(ForecastLoadListener listener) {
        // When the cache is already loaded this does nothing, and the passed listener is neither
        // stored nor called.
        if (!loaded) {
            this.listener = listener;
            ThreadPools.executeOnCpuPool(loadTask);
        }
    }

    /**
     * Flags the city's task in both loader maps as cancelled; the downloads still run and then
     * report null.
     */
    public void cancelRequests(String targetCity) {
        ForecastFetchTask simpleTask = (ForecastFetchTask) NetworkForecastLoader.tasks.get(targetCity);
        if (simpleTask != null) {
            simpleTask.finish();
        }

        ForecastFetchTask cachedTask = (ForecastFetchTask) CachedForecastLoader.tasks.get(targetCity);
        if (cachedTask != null) {
            cachedTask.finish();
        }
    }

    void saveForecast(WeatherData forecast) {
        // wait until the cached forecasts have been loaded
        while (!loaded) {
            try {
                Thread.currentThread();
                Thread.sleep(20L);
            } catch (InterruptedException e) {
            }
        }

        boolean exists = false;
        String targetCity = forecast.getCity();
        int index = 0;
        // Records the position of the entry for the same city, so that a replacement keeps the
        // list order.
        for ( WeatherData data : (CopyOnWriteArrayList<WeatherData>) cachedForecasts ) {
            if (targetCity.equals(data.getCity())) {
                exists = true;
                break;
            }
            index ++;
        }

        if (exists) {
            cachedForecasts.remove(index);
            cachedForecasts.add(index, forecast);
        } else {
            cachedForecasts.add(forecast);
        }

        SourcePaperHost mgr = AppDataHolder.getInstance().getCallback();
        if (mgr != null) {
            mgr.refreshAll();
        }
    }

    /**
     * Uses exact equality and removes only the first match; unlike the lookups, it is not blocked
     * before loading.
     */
    public boolean removeForecast(String targetCity) {
        for ( WeatherData forecast : (CopyOnWriteArrayList<WeatherData>) cachedForecasts ) {
            if (forecast.getCity().equals(targetCity)) {
                return cachedForecasts.remove(forecast);
            }
        }
        return false;
    }

    public WeatherData findForecast(String targetCity) {
        if (!isQueryBlocked(targetCity)) {
            for ( WeatherData forecast : (CopyOnWriteArrayList<WeatherData>) cachedForecasts ) {
                // Matches when the requested key contains the cached city, and returns the first
                // such entry in list order: for key "A-B", a cached "A" placed before "A-B" would
                // be returned.
                if (targetCity.contains(forecast.getCity()))
                    return forecast;
            }
        }
        return null;
    }

    public boolean hasForecast(String targetCity) {
        boolean flag = !isQueryBlocked(targetCity);
        if (flag) {
            flag = findForecast(targetCity) != null;
        }
        return flag;
    }

    /**
     * True from fetch until NetworkResultTask removes the entry after calling its listener.
     */
    public boolean isFetchingSimple(String targetCity) {
        return NetworkForecastLoader.tasks.get(targetCity) != null;
    }

    public boolean isFetchingCached(String targetCity) {
        return CachedForecastLoader.tasks.get(targetCity) != null;
    }

    void notifyCityChanged(String targetCity) {
        for ( ForecastObserver obser : (ArrayList<ForecastObserver>)observers ) {
            obser.onForecastChanged(targetCity);
        }
    }
    
    public void notifyCityUpdated(String targetCity){
    	for( ForecastObserver obser : (ArrayList<ForecastObserver>) observers ){
    		obser.onForecastChanged(targetCity);
    	}
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean hasCachedForecasts() {
        return !cachedForecasts.isEmpty();
    }

    /**
     * Counts only network loader tasks; fetches by the cached loader are not included.
     */
    public boolean hasPendingFetches() {
        return NetworkForecastLoader.tasks.size() != 0;
    }

}
