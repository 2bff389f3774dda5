/*
 * Lifecycle, city-update and refresh callbacks for a video view.
 */
package com.obtatec.amiweatherlock.framework;

public interface VideoPlayable {
	void onDestory();

	void onPause();

	void onResume();

	void updateCity(String cityName);

	void refreshView();
}
