/*
 * Callbacks that DataService implements and WeatherBroadcastReceiver invokes on system events.
 */
package com.obtatec.quarivan.business.receivers;

public interface WeatherUpdateCallback {
	void requestWidgetUpdate(boolean update);
	boolean isCityAvailable(String city);
	String getMainCity();
	
	void onScreenOn();
	void onScreenOff();
	void onConnectivityChanged();
}
