/*
 * Runs one location request at a time: startLocating gives a DefaultLocator a CityLookupListener,
 * which maps the fix to a city and calls onCityResolved to store and report it. The listener also
 * reads callback and clears locating itself when no city is found.
 */
package com.obtatec.quarivan.framework.location;

import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.quarivan.business.localization.NameTranslator;
import com.obtatec.quarivan.preferences.WeatherPreferenceStorage;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.location.DefaultLocator;
import com.obtatec.framework.location.Locator;
import com.obtatec.framework.log.Logger;

/**
 * 定位。监听位置服务变化。变化后通知预先设置好的监听器
 */
public final class LocationManager {

    private static final String TAG = "LocationManager";

    CityChangeCallback callback;

    private Locator locator;

    private boolean autoLocation;

    /**
     * volatile so a change made from the listener is seen by isLocating without a lock; while it
     * is true, startLocating does nothing.
     */
    volatile boolean locating = false;

    LocationManager() {
        locator = new DefaultLocator();
    }

    /**
     * @param cityName = 定位到的区县名称 + "-" + 城市数据库查询结果
     */
    final void onCityResolved(String cityName) {
        // Example: with autoLocation true and storage already holding the city, isChange is false,
        // nothing is saved and the callback gets (city, false); a city not yet stored is saved and
        // reported with true.
        WeatherPreferenceStorage storage = AppRuntime.getInstance().getConfigManager();
        boolean isChange;
        final String city = LanguageUtils.zs() ? cityName : NameTranslator
                .getInstance().translateAddress(cityName);
        isChange = !storage.isLocationCity(city);
        Logger.v(TAG, "isChange " + isChange + ",city " + city + ",mIsAutoLocation " + autoLocation);
        Logger.v(TAG, "city " + city);
        // When autoLocation is false the city is saved even if it is unchanged.
        if (isChange||!autoLocation) {
            storage.setLocationCity(cityName);
            storage.addCity(city, true,autoLocation);
        }

        if (callback != null) {
            callback.onCityChanged(city, isChange);
        }
        locating = false;
        // With auto-locate off in settings, each result ends by dropping the callback and
        // releasing the locator.
        if (!AppRuntime.getInstance().getConfigManager().isAutoLocate()) {
            release();
        }
    }

    public static LocationManager getInstance() {
        return LocationManagerHolder.INSTANCE;
    }

    private static final class LocationManagerHolder {
        static final LocationManager INSTANCE = new LocationManager();
    }

    public synchronized void startLocating(CityChangeCallback callback, boolean isAutoLocation) {
        Logger.v(TAG, "mIsLocating is  " + locating + ", isAutoLocation = " + isAutoLocation);
        // Calls made while a request runs keep the first caller's callback and autoLocation.
        if (!locating) {
            locating = true;
            this.callback = callback;
            this.autoLocation = isAutoLocation;
            locator.init();
            locator.setLocationListener(new CityLookupListener(this));
            locator.start(true);
        }
    }

    public void release() {
        if (callback != null) {
            callback = null;
        }
        locator.release();
    }

    public boolean isLocating() {
        return locating;
    }

    public synchronized void stopLocating() {
        if (locator != null && locating) {
            locator.cancel();
            locator.stop();
        }
    }

    public boolean isLocatorStarted() {
        return locator != null ? ((DefaultLocator) locator).isStarted() : false;
    }
}
