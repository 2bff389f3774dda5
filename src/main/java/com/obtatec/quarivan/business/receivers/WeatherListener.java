/*
 * Callbacks that the broadcast receiver calls on system events, plus main-city queries.
 * DataService implements them.
 */
package com.obtatec.quarivan.business.receivers;

public abstract interface WeatherListener {
	public abstract void onScreenOn();

	public abstract void updateWidget(boolean isRefresh);

	public abstract void onScreenOff();

	public abstract void onNetworkChanged();

	public abstract String getMainCity();

	public abstract boolean isCityValid(String city);
}
