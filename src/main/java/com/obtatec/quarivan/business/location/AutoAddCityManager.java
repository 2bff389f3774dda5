/*
 * Adds a first city automatically when the saved city list is empty and the network is connected.
 * tryAutoAdd sets adding and starts CityLocationManager with an AddCityCallback. On a successful
 * location, that callback calls addCity, which requests the forecast through CachedForecastLoader.
 * The shared AddDoneListener then clears adding. enable registers an AutoAddListener, so later
 * network connections rerun refreshCityList. The single instance lives in AutoAddManagerHolder.
 */
package com.obtatec.quarivan.business.location;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.CachedForecastLoader;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.data.LoaderCallback;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.obtatec.quarivan.framework.location.LocationResultListener;
import com.obtatec.framework.network.NetworkCenter;

public final class AutoAddCityManager {

    private boolean mEnabled = false;
    /**
     * One listener object serves every addCity request, so each forecast result clears the same
     * adding flag.
     */
    private LoaderCallback cityListener = new AddDoneListener(this);
    /**
     * True from the start of locating until AddDoneListener gets a forecast result, or until
     * AddCityCallback gets a location that adds no city. It is package-visible so those
     * listeners can clear it.
     */
    boolean adding = false;
    private static final String TAG = "AutoAddCityManager";
    /**
     * Read once when the class loads, so changing the config afterwards does not alter how enable
     * behaves.
     */
    private static final boolean DEBUG_MODE = AppConfig.isAutoRefreshDisabled();

    AutoAddCityManager() {
        // Not operation
    }

    /**
     * The forecast result goes to cityListener, which ends the add. The autoLocate argument does
     * not affect the request.
     */
    final void addCity(String cityName, boolean autoLocate, String remark) {
               
        ForecastDataManager.getInstance().requestForecast(cityName, remark, new CachedForecastLoader(cityListener));

    }

    /**
     * When offline or when autoAdd is false nothing starts, and adding keeps its current value.
     */
    private void tryAutoAdd(boolean autoAdd) {
        NetworkCenter monitor = NetworkCenter.getInstance();
        if (monitor.isConnected() && autoAdd) {
            adding = true;
            LocationResultListener callback = new AddCityCallback(this);
            CityLocationManager.getInstance().start(callback, true);
        }
    }

    final void refreshCityList() {
        // Only an empty list starts locating: with 0 saved cities the argument is true, while with
        // 2 cities it is false and nothing happens.
        tryAutoAdd(AppDataHolder.getInstance().getSettings().getCityList().size() == 0);
    }

    public static AutoAddCityManager getInstance() {
        return AutoAddManagerHolder.INSTANCE;
    }

    @SuppressWarnings("unused")
	public void enable() {
        // The flag keeps repeated enable calls from registering more than one network listener.
        if (mEnabled) {
            return;
        	}
		// In debug mode only a single refresh runs. No network listener is added and mEnabled
		// stays false, so each later enable call refreshes again.
		if(DEBUG_MODE){
			refreshCityList();
		}else{
		 mEnabled = true;
	        NetworkCenter monitor = NetworkCenter.getInstance();
	        AutoAddListener networkListener = new AutoAddListener(this);
	        monitor.addListener(networkListener);
	        refreshCityList();
		}
    }

    public void stopLocating() {
        CityLocationManager.getInstance().stop();
    }

    /**
     * Skips the empty-list check but still requires a network connection.
     */
    public void forceAutoAdd() {
        tryAutoAdd(true);
    }

    public boolean isAdding() {
        return adding;
    }
}
