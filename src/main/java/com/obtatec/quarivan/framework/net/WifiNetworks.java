/*
 * Keeps the stored cities' forecasts fresh by refreshing them when the network is connected.
 * AutoUpdator is a singleton that moves between IDLE and UPDATING. updateAll scans the saved city
 * list and requests a forecast for each city whose cached data is missing or whose first-day
 * forecast has expired, adding each such city to the static pendingCities list. AutoUpdateCallback
 * removes each city as its result arrives and calls checkIdle, which returns the state to IDLE
 * once the list is empty. AutoUpdateNetworkListener is attached by start and removed by destroy;
 * it starts updates on connect and cancels pending requests on disconnect.
 */
package com.obtatec.quarivan.framework.net;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.CachedForecastLoader;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.data.LoaderCallback;
import com.obtatec.quarivan.business.desktopwidget.WidgetUtils;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.network.NetworkCenter;

import java.util.ArrayList;
import java.util.LinkedList;

public final class WifiNetworks
{
    public static final class AutoUpdator
    {
        private static final String TAG = "Weather_AutoUpdate";

        private static final String UPDATE_ACTION = "com.obtatec.weather.autodownload.update";

        /**
         * 3600 * 1000 milliseconds is one hour.
         */
        private static final int UPDATE_INTERVAL_MS = 3600 * 1000;

        private NetworkCenter networkMonitor;

        private boolean mStarted;

        private WeatherPrefStorage cityDataSource;

        private AutoUpdateNetworkListener networkListener;

        /**
         * Names of cities whose forecast request has not yet returned; the state stays UPDATING
         * until this list is empty.
         */
        static final ArrayList<String> pendingCities = new ArrayList<String>();

        /**
         * Package-visible so the network listener can read it; it is IDLE whenever no refresh pass
         * is waiting on results.
         */
        State state;

        private LoaderCallback updateCallback;

        /**
         * Constructed once through AutoUpdatorHolder. The state starts at IDLE, and both the
         * listener and the callback keep a reference back to this instance.
         */
        AutoUpdator()
        {
            mStarted = false;
            networkMonitor = NetworkCenter.getInstance();
            networkListener = new AutoUpdateNetworkListener(this);
            state = State.IDLE;
            updateCallback = new AutoUpdateCallback(this);
        }

        /**
         * Created on first use with NetworkCenter's context, so that monitor must already hold a
         * context.
         */
        private WeatherPrefStorage getCityDataSource()
        {
            if (cityDataSource == null)
            {
                cityDataSource = new WeatherPrefStorage(NetworkCenter.getInstance().getContext());
            }
            return cityDataSource;
        }

        public static AutoUpdator getInstance()
        {
            return AutoUpdatorHolder.INSTANCE;
        }

        /**
         * Cancels the requests of every city still pending but leaves pendingCities and the state
         * untouched here.
         */
        final void cancelPending()
        {
            for (String city : pendingCities)
            {
                ForecastDataManager.getInstance().cancelRequests(city);
            }
        }

        /**
         * Called after each result arrives. While cities are still pending, for example two of
         * three remaining, the state stays UPDATING.
         */
        final void checkIdle()
        {
            if (pendingCities.size() == 0)
            {
                state = State.IDLE;
            }
        }

        /**
         * The city is queued before the request is issued, so a callback that fires immediately
         * still finds an entry to remove and checkIdle sees the correct count.
         */
        private void requestUpdate(String city, boolean currentCity, String cityId)
        {
            pendingCities.add(city);
            ForecastDataManager.getInstance().requestForecast(city, cityId,
                    new CachedForecastLoader(updateCallback));
        }

        /**
         * 查看天气信息如果过期，需要更新
         */
        final synchronized void updateAll()
        {
            // Only one pass runs at a time, because the method is synchronized, does nothing
            // unless the state is IDLE, and switches to UPDATING before any request goes out.
            if (state == State.IDLE)
            {
                state = State.UPDATING;
                // The pass is skipped, and the state reset to IDLE, only when auto refresh is
                // disabled and app data is not yet initialized; if either condition is false, the
                // pass continues.
                if (AppConfig.isAutoRefreshDisabled() && !AppDataHolder.getInstance().isInitialized())
                {
                    state = State.IDLE;
                    return;
                }

                LinkedList<City> cities = getCityDataSource().getCityList();
                // An empty list sets IDLE here; the loop then does nothing, hasUpdated stays
                // false, and the state also ends IDLE below.
                if (cities.size() == 0)
                {
                    state = State.IDLE;
                }

                boolean hasUpdated = false;
                City city = null;
                String cityName = null;
                for (int i = 0, size = cities.size(); i < size; ++i)
                {
                    city = cities.get(i);
                    cityName = city.getCity();
                    WeatherData forecastData = ForecastDataManager.getInstance().findForecast(cityName);

                    // A city with no cached forecast is always requested.
                    if (forecastData == null)
                    {
                        requestUpdate(city.getCity(), city.isLocated(), "1");
                        hasUpdated = true;
                    }
                    else
                    {
                        // Staleness is judged only on getDayWeather(1), and a missing entry counts
                        // as stale just like an expired update time.
                        DailyForecast forecast = forecastData.getDayWeather(1);
                        if (forecast == null || WidgetUtils.isTimeExpired(forecast.getUpdateTime()))
                        {
                            requestUpdate(city.getCity(), city.isLocated(), "1");
                            hasUpdated = true;
                        }
                    }
                }
                // If at least one request went out, an analytics event is logged and the state
                // stays UPDATING for the callbacks to clear. Otherwise nothing is pending, so the
                // state returns to IDLE at once.
                if (hasUpdated)
                {
                    Logger.onEventSimple(networkMonitor.getContext(), ChannelStatKeys.auKey);
                }
                else
                {
                    state = State.IDLE;
                }
            }
        }

        /**
         * Does nothing while offline; if start has been called, the network listener begins an
         * update once the connection returns.
         */
        public void updateIfConnected()
        {
            if (networkMonitor.isConnected())
            {
                updateAll();
            }
        }

        /**
         * Detaches the network listener so that start can attach it again later; pending requests
         * are not cancelled here.
         */
        public void destroy()
        {
            networkMonitor.removeListener(networkListener);
            mStarted = false;
        }

        /**
         * Adds the network listener only on the first call; later calls do nothing until destroy.
         */
        public void start()
        {
            if (!mStarted)
            {
                networkMonitor.addListener(networkListener);
                mStarted = true;
            }
        }

        enum State
        {
            IDLE, UPDATING;
        }
    }
}
