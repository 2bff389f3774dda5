/*
 * Forwards one city's forecast result to the activity's handler as message 7, with the data group
 * as obj and the target city and location flag in the bundle.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Bundle;
import android.os.Message;

import com.obtatec.quarivan.business.forecast.ForecastResultListener;
import com.weather.source.ForecastDataGroup;

import java.lang.ref.WeakReference;

class CityWeatherCallback implements ForecastResultListener {
	private String targetCity;
	private boolean isLocation;
	/**
	 * Held weakly, so a pending forecast request does not keep the activity reachable; once the
	 * activity is collected, onResult drops the result.
	 */
	private WeakReference activityRef;

	public CityWeatherCallback(final String targetCity,
			final ObviTecWeatherActivity activity, final boolean isLocation) {
		this.targetCity = targetCity;
		this.activityRef = new WeakReference(activity);
		this.isLocation = isLocation;
	}

	@Override
	public void onResult(final String cityName,
			final ForecastDataGroup dataGroup) {
		final ObviTecWeatherActivity activity = (ObviTecWeatherActivity) this.activityRef
				.get();
		if (activity != null) {
			final Message message = activity.mHandler.obtainMessage(7);
			message.obj = dataGroup;
			final Bundle bundle = new Bundle();
			bundle.putString("targetCity", targetCity);
			bundle.putBoolean("isLocation", isLocation);
			message.setData(bundle);
			message.sendToTarget();
		}
	}

}
