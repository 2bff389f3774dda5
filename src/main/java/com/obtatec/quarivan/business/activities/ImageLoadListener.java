/*
 * Forecast result listener that sends a fetched forecast group to the activity's main handler as
 * message 7. The message also carries the requested city and whether the request came from
 * location.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Bundle;
import android.os.Message;

import com.obtatec.quarivan.business.forecast.ForecastResultListener;
import com.weather.source.ForecastDataGroup;

import java.lang.ref.WeakReference;

class ImageLoadListener implements ForecastResultListener {
	private String cityName;
	/**
	 * A weak reference, so a pending result does not keep the activity alive; if it has been
	 * collected, the result is dropped at the null check.
	 */
	private WeakReference activityRef;
	private boolean useLocation;

	public ImageLoadListener(String mTargetCity, ObviTecWeatherAmigoActivity activity, boolean auto) {
		cityName = mTargetCity;
		activityRef = new WeakReference(activity);
		useLocation = auto;
	}

	@Override
	public void onResult(String city, ForecastDataGroup weathers) {
		ObviTecWeatherAmigoActivity activity = (ObviTecWeatherAmigoActivity) activityRef.get();
		if (activity != null) {
			// Message 7 takes the forecast group as obj, and "targetCity" and "isLocation" in its
			// data bundle.
			Message msg = activity.mainHandler.obtainMessage(7);
			msg.obj = weathers;

			Bundle b = new Bundle();
			b.putString("targetCity", cityName);
			b.putBoolean("isLocation", useLocation);
			msg.setData(b);
			msg.sendToTarget();
		}
	}
}
