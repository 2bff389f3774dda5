/*
 * Refreshes forecasts for every saved city while the network is active, as one shared instance
 * held in INSTANCE. start registers AutoUpdateActiveListener with NetworkUtil; when the
 * network turns active, that listener calls startUpdate, which walks the city list and requests
 * forecasts for cities with missing or outdated data. Completions reach AutoUpdateTaskListener,
 * which removes the city from pendingCities and calls resetStateIfIdle. If the network is lost
 * while UPDATING, fetches are cancelled for the cities still pending.
 */
package com.obtatec.quarivan.framework.net;

import com.quarivan.library.data.ForecastData;
import com.quarivan.library.data.ForecastDataGroup;
import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.quarivan.business.desktopwidget.WidgetUtils;
import com.obtatec.quarivan.business.b.ForecastDataManager;
import com.obtatec.quarivan.business.b.ForecastFetcher;
import com.obtatec.quarivan.business.b.ForecastLoadListener;
import com.obtatec.quarivan.framework.FeatureFlags;
import com.obtatec.quarivan.preferences.CityItem;
import com.obtatec.quarivan.preferences.WeatherPreferenceStorage;
import com.obtatec.quarivan.statistics.SettingKeyConstants;
import com.obtatec.quarivan.statistics.StatsFacade;
import com.obtatec.framework.network.NetworkUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 自动更新器
 */
public final class AutoUpdator2 {

    private static final String TAG = "Weather_AutoUpdate";
    private static final String ACTION_UPDATE = "com.obtatec.weather.autodownload.update";
    private static final int updateInterval = 60 * 60 * 1000;// 1 hour
    private static final AutoUpdator2 INSTANCE = new AutoUpdator2();
    private WeatherPreferenceStorage cityDataProvider;
    private boolean mStarted = false;
    private NetworkUtil networkMonitor;
    private AutoUpdateActiveListener activeListener;
    private ForecastLoadListener taskListener;

    AutoUpdator2State state;
    /**
     * Static and raw-typed list of city names: cancelPendingUpdates casts each entry to String,
     * and AutoUpdateTaskListener removes entries by value.
     */
    static final ArrayList pendingCities = new ArrayList();

    AutoUpdator2() {
        networkMonitor = NetworkUtil.getInstance();
        activeListener = new AutoUpdateActiveListener(this);
        state = AutoUpdator2State.IDLE;
        taskListener = new AutoUpdateTaskListener(this);
    }

    /**
     * Each request gets its own ForecastFetcher, but all of them report to the one shared
     * taskListener.
     */
    private void startCityUpdate(String city, boolean islocationCity, String cityPosition) {
        pendingCities.add(city);
        ForecastDataManager.getInstance().requestForecast(city, cityPosition,
                new ForecastFetcher(taskListener));

    }

    private WeatherPreferenceStorage getDataProvider() {
        if (cityDataProvider == null) {
            cityDataProvider = new WeatherPreferenceStorage(NetworkUtil.getInstance().getContext());
        }
        return cityDataProvider;
    }

    public static AutoUpdator2 getInstance() {
        return INSTANCE;
    }

    final void cancelPendingUpdates() {
        Iterator ite = pendingCities.iterator();
        while (ite.hasNext()) {
            String city = (String) ite.next();
            ForecastDataManager.getInstance().cancelFetch(city);
        }
    }

    /**
     * Called after each finished fetch; state returns to IDLE only when pendingCities is empty, so
     * the next network-active event can start a new run.
     */
    final void resetStateIfIdle() {
        int size = pendingCities.size();
        if (size == 0) {
            state = AutoUpdator2State.IDLE;
        }
        return;
    }

    final synchronized void startUpdate() {

        // The check-and-set runs under the instance lock, so two concurrent callers cannot both
        // begin a run.
        if (state == AutoUpdator2State.IDLE) {
            state = AutoUpdator2State.UPDATING;
        } else {
            return;
        }

        // In restricted mode nothing is requested until AppRuntime reports that data is loaded.
        if (FeatureFlags.isRestrictedMode()
                && !AppRuntime.getInstance().isDataLoaded()) {
            state = AutoUpdator2State.IDLE;
            return;
        }

        LinkedList cities = getDataProvider().getCityList();
        if (cities.size() == 0) {
            state = AutoUpdator2State.IDLE;
        }

        int size = cities.size();
        boolean needUpdate = false;
        for (int i = 0; i < size; ++i) {
            CityItem cityItem = (CityItem) cities.get(i);
            String city = cityItem.getCity();

            ForecastDataGroup dataGroup =
                    ForecastDataManager.getInstance().findCity(city);
            if (dataGroup == null) {
                startCityUpdate(cityItem.getCity(), cityItem.isLocationCity(), "1");
                needUpdate = true;
            }
            else {
                // A city is refreshed when it has no cached group, no entry at index 1, or an
                // entry whose update time WidgetUtils judges outdated; the position argument is
                // always "1".
                ForecastData todayWeather = dataGroup.getDayWeather(1);
                if (todayWeather == null
                        || WidgetUtils.isOutdatedTime(todayWeather.getUpdateTime())) {
                    startCityUpdate(cityItem.getCity(), cityItem.isLocationCity(), "1");
                    needUpdate = true;
                }
            }
        }

        // The statistics action is recorded once per run, and only when at least one request was
        // issued.
        if (needUpdate) {
            StatsFacade.recordAction(networkMonitor.getContext(),
                    SettingKeyConstants.SETTING_AU);
        } else {
            state = AutoUpdator2State.IDLE;
        }

    }

    public void destroy() {
        networkMonitor.unregisterListener(activeListener);
        mStarted = false;
    }

    public void start() {
        if (!mStarted) {
            networkMonitor.registerListener(activeListener);
            mStarted = true;
        }
    }

    public void updateIfActive() {
        // Starts a run on demand, but only while NetworkUtil reports an active network; the IDLE
        // check in startUpdate still applies.
        if (networkMonitor.isNetworkActive()) {
            startUpdate();
        }
    }
}
