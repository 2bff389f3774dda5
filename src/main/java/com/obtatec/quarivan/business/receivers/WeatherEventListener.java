/*
 * Callbacks for screen, connectivity and time events plus city queries; DataService implements
 * them and WeatherBroadcastReceiver invokes them.
 */
package com.obtatec.quarivan.business.receivers;

public abstract interface WeatherEventListener {
    public abstract void onScreenOn();

    public abstract void onScreenOff();

    public abstract void onConnectivityChanged();

    public abstract void refreshWeather(boolean refreshLocation);

    public abstract boolean isCityValid(String cityId);

    public abstract String getCurrentCity();
}
