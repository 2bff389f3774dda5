/*
 * Passes a finished weather load to ObviTecWeatherActivity's uiHandler as message 7, with the
 * data in obj and, in a Bundle, the city and location flag given at construction. The activity is
 * held weakly, so a pending load does not keep a closed activity alive; a result that arrives
 * after the activity is collected is dropped.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Bundle;
import android.os.Message;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.data.LoaderCallback;

import java.lang.ref.WeakReference;

class ObviTecWeatherCallback implements LoaderCallback {

    private WeakReference activityRef;
    private String targetCity;
    private boolean isLocation;

    public ObviTecWeatherCallback(String city, ObviTecWeatherActivity activity, boolean isLocation) {
        targetCity = city;
        activityRef = new WeakReference(activity);
        this.isLocation = isLocation;
    }

    @Override
    public void onLoaded(String city, WeatherData data) {
        ObviTecWeatherActivity activity = (ObviTecWeatherActivity) activityRef.get();
        if (activity != null) {
            Message msg = activity.uiHandler.obtainMessage(7);
            msg.obj = data;
            Bundle bd = new Bundle();
            bd.putString("targetCity", targetCity);
            bd.putBoolean("isLocation", isLocation);
            msg.setData(bd);
            msg.sendToTarget();
        }
    }
}
