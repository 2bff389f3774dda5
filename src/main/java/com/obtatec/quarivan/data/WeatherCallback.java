/*
 * Callback interface whose single no-argument method signals a change.
 */
package com.obtatec.quarivan.data;

public interface WeatherCallback {

	public void notifyChange();
}
