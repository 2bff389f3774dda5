/*
 * Locates the device and loads a forecast for the city it finds, but only while the saved city
 * list is empty. start runs checkCityCount once. In release builds it also registers a
 * CityChangeListener, so the check repeats each time a network comes up. The location result flows
 * through LocationCallbackAdapter to requestCity, and the forecast result goes to
 * CityQueryCallback, which clears the locating flag set here (LocationCallbackAdapter clears it
 * when no city is requested).
 */
package com.obtatec.quarivan.business.autolocate;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.business.forecast.ForecastDataManager;
import com.obtatec.quarivan.business.forecast.ForecastResultListener;
import com.obtatec.quarivan.business.forecast.SecondaryDispatcher;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.quarivan.framework.location.CityCallback;
import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkCenter;

public final class AutoAddCityManager {
    
    private static final String TAG = "AutoAddCityManager";
    
    private static final boolean DEBUG = BuildFlags.isDebugBuild();
    
    private boolean initialized = false;
    
    /**
     * Set when a location request starts and cleared by CityQueryCallback when the forecast result
     * returns, or by LocationCallbackAdapter when the location loads no city; read through
     * isLocating.
     */
    boolean locating = false;
    
    private ForecastResultListener cityCallback = new CityQueryCallback(this);
    
    
    AutoAddCityManager() {
    }
    
    
    public static AutoAddCityManager getInstance() {
        return AutoAddCityManagerHolder.instance;
    }
    
    
    final void requestCity(String city, boolean isLocal, String channelId) {
        final ForecastDataManager dataManager = ForecastDataManager.getInstance();
        // Every load wraps the one shared cityCallback in a new SecondaryDispatcher, so all
        // results report back to this manager.
        dataManager.dispatchLoad(city, channelId, new SecondaryDispatcher(cityCallback));
    }
    
    
    private void locate(boolean shouldLocate) {
        Logger.verbose(TAG, "doLocation " + NetworkCenter.getInstance().isConnected());
        // Without a connection nothing happens, even from locateOnce, and locating keeps its
        // previous value.
        if (NetworkCenter.getInstance().isConnected() && shouldLocate) {
            locating = true;
            CityCallback mShowLocationCallback = new LocationCallbackAdapter(this);
            CityLocationManager.getInstance().startLocating(mShowLocationCallback, true);
        }
    }
    
    
    final void checkCityCount() {
        int size = AppRuntime.getInstance().getConfig().getCityList().size();
        Logger.verbose(TAG, "size " + size);
        // Only a size of 0 leads to a real location request; any other count calls locate(false),
        // which only logs.
        if (size == 0) {
            locate(true);
        } else {
            locate(false);
        }
    }
    
    
    public boolean isLocating() {
        return locating;
    }
    
    
    public void start() {
        if (initialized) {
            Logger.verbose(TAG, "repeat operation");
            return;
        }
        // In debug builds initialized stays false and no network listener is added, so every call
        // to start runs the check again.
        if (DEBUG) {
            checkCityCount();
        } else {
            initialized = true;
            NetworkCenter networkMonitor = NetworkCenter.getInstance();
            networkMonitor.addListener(new CityChangeListener(this));
            checkCityCount();
        }
    }
    
    
    public void stop() {
        CityLocationManager.getInstance().stopLocating();
    }
    
    
    public void locateOnce() {
        locate(true);
    }
    
}
