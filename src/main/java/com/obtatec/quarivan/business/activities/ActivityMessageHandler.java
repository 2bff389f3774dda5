/*
 * Dispatches the weather activity's UI messages by their what code: switching to a city,
 * refreshing city views, reporting the outcome of a location attempt, and applying the result of a
 * forced forecast fetch. CityAddCallback and ForecastUpdateTask send codes 0, 5 and 6 through the
 * activity's uiHandler, and code 6 re-enters code 0 by posting a new message. Each case reads and
 * writes the activity's fields directly, on the looper thread this handler is bound to.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.pressure.PressureManagerHelper;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.util.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.Iterator;

class ActivityMessageHandler extends Handler {

    /**
     * Held weakly so that queued messages do not keep a finished activity in memory; once the
     * activity has been collected, every message is dropped.
     */
    private WeakReference activityRef = null;

    ActivityMessageHandler(ObviTecWeatherActivity activity) {
        activityRef = new WeakReference(activity);
    }

    public void handleMessage( Message msg ) {
        ObviTecWeatherActivity activity = (ObviTecWeatherActivity) activityRef.get();
        if ((activity == null)) {
            return;
        }

        switch (msg.what) {

            // show the target city, updating it first when asked
            case 0:
                // Code 0 reads targetCity, isLocation and isNeedUpdate from the bundle, and a
                // missing boolean reads as false.
                String targetCity = msg.getData().getString("targetCity");
                boolean isLocation;
                boolean bForceUpdate;

                isLocation = msg.getData().getBoolean("isLocation");

                // When the sender did not flag the city as located, the stored preferences decide,
                // so a located city still switches correctly when the sender passes false.
                if( !isLocation ) {
                    WeatherPrefStorage storage = new WeatherPrefStorage(activity);
                    isLocation = storage.isLocatingCity(targetCity);
                }

                bForceUpdate = msg.getData().getBoolean("isNeedUpdate");
                // A forced update needs a network connection, otherwise showNetworkAlert runs, and the
                // cached weather is shown either way.
                if (bForceUpdate) {
                    if (NetworkCenter.getInstance( ).isConnected()) {
                        activity.loadCityWeather(targetCity, false, false, "5");
                    } else {
                        activity.showNetworkAlert();
                    }
                }
                activity.switchToCity(targetCity, isLocation);
                break;

            // refresh the weather block of the city, while resumed
            case 1:
                // Skipped while the activity is not resumed, so a paused activity does not redraw
                // city views.
                if (activity.resumed) {
                    activity.refreshCityView(msg.getData().getString("targetCity"));
                }
                break;

            // refresh the weather condition of the current city
            case 2:
                if (activity.currentCity != null) {
                    activity.loadCity(activity.currentCity.getCity(), activity.currentCity.isLocated());
                }
                break;

            // update all cities
            case 3:
                // A load already under way in AppDataHolder makes this request do nothing; it is
                // not queued for later.
                if( !AppDataHolder.getInstance().isLoading() ) {
                    activity.refreshAllCities();
                }
                break;

            // refresh a single city of the list
            case 4:

                // Code 4 carries the city key in msg.obj instead of the bundle, and a null obj is
                // ignored.
                String areaUri = (String) msg.obj;
                if (areaUri != null) {
                    activity.cityPagerAdapter.notifyCityChanged(areaUri);
                }

                break;

            // city update failed
            case 5:
                if (activity.locationDialog != null) {
                    activity.locationDialog.dismiss();
                }
                // Cleared even when no dialog was showing, so later checks against null stay
                // accurate.
                activity.locationDialog = null;
                activity.showToastMessage(R.string.wr_to_update_failed);
                // firstRun is set to true after both a failed and a successful location attempt.
                activity.firstRun = true;
                break;

            // city update succeeded: show the first city and update it
            case 6:

                if (activity.locationDialog != null) {
                    activity.locationDialog.dismiss();
                }
                activity.locationDialog = null;

                // Reuses code 0 with the first city in cityList and a forced update, so cityList
                // must hold at least one city or get(0) throws. Sending at the front of the queue
                // makes this the next message handled.
                Message msgSucc = activity.uiHandler.obtainMessage(0);
                Bundle bundle = new Bundle();
                bundle.putString("targetCity", activity.cityList.get(0).getCity());
                bundle.putBoolean("isLocation", activity.cityList.get(0).isLocated());
                bundle.putBoolean("isNeedUpdate", true);
                msgSucc.setData(bundle);
                activity.uiHandler.sendMessageAtFrontOfQueue(msgSucc);
                activity.firstRun = true;
                break;

            // result of a forced forecast update
            case 7:
                // Code 7 carries the fetched WeatherData in msg.obj, which is null when nothing
                // was fetched, and the city key in the bundle.
                WeatherData result = (WeatherData) msg.obj;
                targetCity = msg.getData().getString("targetCity");
                isLocation = msg.getData().getBoolean("isLocation");
                boolean cityExist = false;

                if (result != null) {
                    Iterator iterator = activity.cityList.iterator();
                    while (iterator.hasNext()) {
                        City city = (City) iterator.next();
                        if (city.getCity().equals(targetCity)) {
                            cityExist = true;
                            break;
                        }
                    }
                } else {
                    // The toast shows only the part of the key before the first dash: for a key
                    // "A-B" it shows "A".
                    String cityAreaCode = targetCity.split("-")[0];
                    String message = activity.getResources().getString(R.string.wr_area_is_not_exist);
                    message = String.format(message, cityAreaCode);
                    ToastHelper.show(message, activity);
                }
                // New data is applied only when it arrived and the city is in both cityList and
                // the settings store, so a city removed during the fetch is left untouched. A null
                // result leaves cityExist false, so result.getUpdateTime() is never reached.
                if (cityExist && activity.settingsStore.containsCity(targetCity)) {
                    activity.setNetworkDate(result.getUpdateTime());
                    activity.onCityForecastUpdated(targetCity, isLocation);
                }
                // Runs on every outcome, so the city's loading state is cleared even after a
                // failed or discarded fetch.
                activity.restoreLoadingState(targetCity);

                if (AppConfig.isPressureDisplayEnabled()) {
                    PressureManagerHelper.getInstance().updateCity(targetCity);
                }

                break;

            default:
                // Any other code goes to the base Handler.
                super.handleMessage(msg);
        }
    }
}
