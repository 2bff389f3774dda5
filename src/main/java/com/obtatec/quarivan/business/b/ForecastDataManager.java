/*
 * Keeps the in-memory list of city forecasts, filled from the database by LoadCitiesTask and then
 * updated by fetch results. Queries return nothing until the load flag is set, and saveCity blocks
 * until then, so loadAsync must run before results arrive. Fetch tasks live in the static maps of
 * ForecastFetcher and ForecastRefresher; this class only reads those maps to answer status queries
 * and to cancel. Registered CityChangeListeners are told about each changed key.
 */
package com.obtatec.quarivan.business.b;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.SourcePaperAdapter;
import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.framework.component.AppContextHolder;
import com.obtatec.framework.executor.ThreadPoolHelper;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 管理各城市的天气预报数据。
 */
public final class ForecastDataManager implements AppContextHolder {
    private static final String TAG = "ForecastDataManager";

    /**
     * Shared with LoadCitiesTask; the copy-on-write list lets the handler thread iterate while the
     * loader thread clears and refills it.
     */
    static final CopyOnWriteArrayList cityForecasts = new CopyOnWriteArrayList();

    LoadCompleteListener loadListener;

    /**
     * Set by LoadCitiesTask on a pool thread and read on other threads, hence volatile; it turns
     * true even when the database read fails.
     */
    volatile boolean loadSuccess = false;

    private Runnable loadTask = new LoadCitiesTask(this);

    private ArrayList listeners = new ArrayList();

    ForecastDataManager() {
    }

    private boolean isInvalidQuery(String city) {
        // Empty, null or not-yet-loaded queries all count as invalid, so findCity and hasCity
        // return null and false before the first load completes.
        return "".equals(city) || city == null || loadSuccess != true;
    }

    public static ForecastDataManager getInstance() {
        return ForecastDataManagerHolder.instance;
    }

    public void addListener(CityChangeListener listener) {
        listeners.add(listener);
    }

    public void reload(LoadCompleteListener loadCompleteListener) {
        // Clearing the flag first is what lets loadAsync start a new load.
        loadSuccess = false;
        loadAsync(loadCompleteListener);
    }

    public void requestForecast(String city, String requestSource, ForecastLoader loader) {
        loader.load(city, requestSource);
    }

    public void removeListener(CityChangeListener listener) {
        listeners.remove(listener);
    }

    public void loadAsync(LoadCompleteListener loadCompleteListener) {
        // Does nothing once loaded; otherwise the latest caller's listener replaces any earlier
        // one and the task is submitted.
        if (loadSuccess != true) {
            loadListener = loadCompleteListener;
            ThreadPoolHelper.executeCpu(loadTask);
        }
    }

    public boolean removeCity(String city) {
        boolean result;
        // Removes only the first entry with a matching city and ignores the load flag; returns
        // false when none matches.
        for (Object next : cityForecasts) {
            WeatherData data = (WeatherData) next;
            if (data.getCity().equals(city)) {
                result = cityForecasts.remove(data);
                Logger.V(TAG, "find the delete city! delete data...." + result);
                return result;
            }
        }
        result = false;
        return result;
    }

    public WeatherData findCity(String city) {
        if (isInvalidQuery(city) != true) {
            Iterator ite = cityForecasts.iterator();
            while (ite.hasNext()) {
                WeatherData fg = (WeatherData) ite.next();
                if (fg.getCity().equals(city)) {
                    return fg;
                }
            }
        }
        return null;
    }

    public boolean hasCity(String city) {
        return isInvalidQuery(city) != true && findCity(city) != null;
    }

    public boolean isRequesting(String city) {
        return ForecastRefresher.activeFetches.get(city) != null;
    }

    public boolean isFetching(String cityKey) {
        return ForecastFetcher.activeFetches.get(cityKey) != null;
    }

    void notifyCityRemoved(String deleteCityKey) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            CityChangeListener listener = (CityChangeListener) iterator.next();
            listener.onCityChanged(deleteCityKey);
        }
    }

    public void notifyCityChanged(String changedCityKey) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            CityChangeListener listener = (CityChangeListener) iterator.next();
            listener.onCityChanged(changedCityKey);
        }
    }

    public void cancelFetch(String city) {
        // Checks both maps because the same key may be running in either loader.
        ForecastFetchTask task = (ForecastFetchTask) ForecastRefresher.activeFetches.get(city);
        if (task != null) {
            task.finish();
        }
        ForecastFetchTask ft = (ForecastFetchTask) ForecastFetcher.activeFetches.get(city);
        if (ft != null) {
            ft.finish();
        }
    }

    /**
     * 此时已经获取到数据了
     */
    void saveCity(WeatherData data) {

        /**
         * 这里由于数据库可能尚未加载完毕，所以强制等待直到加载完毕
         */
        while (loadSuccess == false) {
            Logger.V(TAG, "waiting ..... mLoadingSuccess = " + loadSuccess);
            // Polls every 20 ms; an interrupt is only printed and the wait continues.
            try {
                Thread.currentThread().sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // After the loop temIndex is the index of the matching entry, or the list size when none
        // matched.
        boolean isFound = false;
        int temIndex = 0;
        String city = data.getCity();
        for (Object next : cityForecasts) {
            WeatherData cityInfo = (WeatherData) next;
            if (city.equals(cityInfo.getCity())) {
                isFound = true;
                break;
            }
            temIndex++;
        }

        if (isFound) {
            // Replacing at the same index keeps the city's position: with [A, B, C] a new B lands
            // at index 1, while an unknown D is appended at the end.
            cityForecasts.remove(temIndex);
            cityForecasts.add(temIndex, data);
        } else {
            cityForecasts.add(data);
        }

        SourcePaperAdapter cursor = AppRuntime.getInstance().getWeatherInfo();
        if (cursor != null) {
            cursor.notifyIfReady();
        }
        Logger.V(TAG, "isFound = " + isFound + ",size = " + cityForecasts.size());
    }

    public boolean isLoaded() {
        return loadSuccess;
    }

    public boolean hasCities() {
        return !cityForecasts.isEmpty();
    }

    public boolean hasPendingRequests() {
        // Counts only refresher tasks; fetches started through ForecastFetcher are not included.
        return ForecastRefresher.activeFetches.size() != 0;
    }
}
