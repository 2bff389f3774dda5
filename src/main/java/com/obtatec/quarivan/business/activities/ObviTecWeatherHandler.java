/*
 * Routes messages for a ObviTecWeatherActivity by msg.what. 0 shows a city and may refresh it, 1
 * adjusts the blocks, 2 checks the current city's data, 3 reloads the first city, and 4 follows an
 * auto-updated city name. 5 and 6 end default-city selection, and 7 applies a finished refresh.
 * The activity is reached through a WeakReference, and every message is ignored once it has been
 * collected. Arguments arrive in the message Bundle under "targetCity", "isLocation" and
 * "isNeedUpdate", except the city name of message 4 and the forecast of message 7, which travel in
 * msg.obj.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.data.CityEntry;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.device.ToastUtils;
import com.weather.source.ForecastDataGroup;

import java.lang.ref.WeakReference;

@SuppressWarnings("rawtypes")
class ObviTecWeatherHandler extends Handler {

    /**
     * Weak, so a message still in the queue does not keep a finished activity from being
     * collected.
     */
    private WeakReference activityRef = null;

    ObviTecWeatherHandler(ObviTecWeatherActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ObviTecWeatherActivity activity = (ObviTecWeatherActivity) activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 0: // show city data
                    String city = msg.getData().getString("targetCity");
                    boolean isLocCity = msg.getData().getBoolean("isLocation");
                    boolean isNeedUpdate = msg.getData().getBoolean("isNeedUpdate");

                    // The stored preference can promote a city to located when the message says
                    // otherwise; it never demotes a city the message marks as located.
                    if (!isLocCity) {
                        PreferenceStorage storage = new PreferenceStorage(activity);
                        isLocCity = storage.isLocatingCity(city);
                    }

                    // Without a connection no refresh starts and only the network tip is shown.
                    // The city is displayed by showCity either way.
                    if (isNeedUpdate) {
                        NetworkCenter networkCenter = NetworkCenter.getInstance();
                        if (networkCenter.isConnected()) {
                            activity.updateCityWeather(city, false, false, "5");
                        } else {
                            activity.showNetworkTip();
                        }
                    }

                    activity.showCity(city, isLocCity);
                    break;

                case 1: // adjust blocks
                    // Discarded, not retried, when the activity is not resumed.
                    if (activity.mResumed) {
                        Bundle bundle = msg.getData();
                        String cityName = bundle.getString("targetCity");
                        activity.mBlockManager.adjustBlocks(cityName);
                    }
                    break;

                case 2: // check data
                    // CityLoadWaiter sends this what, with no data, once ForecastDataManager is
                    // loaded. The city is taken from mCurrentCity at handling time, and nothing
                    // runs while it is null.
                    if (activity.mCurrentCity != null) {
                        activity.checkCityData(activity.mCurrentCity.getCityKey(), activity.mCurrentCity.isLocated());
                    }
                    break;

                case 3: // reload data
                    AppRuntime runtime = AppRuntime.getInstance();
                    // A reload asked for while AppRuntime reports loading is ignored rather than
                    // queued.
                    if (!runtime.isLoadingFlag()) {
                        activity.reloadFirstCity();
                    }
                    break;
                    
                case 4: // auto update
                    // msg.obj must be a String or the cast throws; null is only logged.
                    String cityname = (String) msg.obj;
                    Logger.verbose("Weather_AutoUpdate", "cityName main ui " + cityname);
                    if(cityname != null) {
                        activity.onCityChanged(cityname);
                    }
                    break;

                case 5: // choosing the default city failed
                    // Dismissing and then nulling the field means a following 5 or 6 message finds
                    // no dialog and skips the dismiss.
                    if (activity.mProgressDialog != null) {
                        activity.mProgressDialog.dismiss();
                    }
                    activity.mProgressDialog = null;
                    Toast.makeText(activity, activity.getString(R.string.choose_default_city_failed),
                            Toast.LENGTH_SHORT).show();
                    activity.mFirstStart = true;
                    break;

                case 6: // default city chosen
                    if (activity.mProgressDialog != null) {
                        activity.mProgressDialog.dismiss();
                    }
                    activity.mProgressDialog = null;
                    // Turns the selection result into a message 0 for the first entry in
                    // mCityList, with isNeedUpdate true so that city is refreshed when online.
                    // mCityList must be non-empty here.
                    Message showCityMsg = activity.mHandler.
                            obtainMessage(0);
                    Bundle showCityMsgBundle = new Bundle();
                    showCityMsgBundle.putString("targetCity",
                            activity.mCityList.get(0).getCityKey());
                    showCityMsgBundle.putBoolean("isLocation",
                            activity.mCityList.get(0).isLocated());
                    showCityMsgBundle.putBoolean("isNeedUpdate", true);
                    showCityMsg.setData(showCityMsgBundle);
                    // Front of the queue, so the chosen city shows before messages already
                    // pending.
                    activity.mHandler.sendMessageAtFrontOfQueue(showCityMsg);
                    activity.mFirstStart = true;
                    break;

                case 7: // refresh complete
                    ForecastDataGroup group = (ForecastDataGroup) msg.obj;
                    String cityId = msg.getData().getString("targetCity");
                    boolean isLocated = msg.getData().getBoolean("isLocation");

                    if (group != null) {
                        // The result is applied only while the city is still listed in mCityList
                        // and still held by mCityStore. A city deleted during its refresh is not
                        // redrawn.
                        boolean isValidCity = false;
                        for (CityEntry entry : activity.mCityList) {
                            if (entry.getCityKey().equals(cityId)) {
                                isValidCity = true;
                                break;
                            }
                        }
                        if (isValidCity && activity.mCityStore.containsCity(cityId)) {
                            activity.setNetworkDate(group.getUpdateTime());
                            activity.refreshCityBlock(cityId, isLocated, true);
                        }
                    } else {
                        // A null forecast means the refresh failed. The toast names only the text
                        // before the first "-" of the key; for a key of the form name-rest, only
                        // name is shown.
                        ToastUtils.showShort(String.format(activity.getResources().getString(
                                R.string.network_bad), cityId.split("-")[0]),
                                activity);
                    }
                    // Runs whether or not the refresh succeeded, so the city's dialog is always
                    // closed.
                    activity.dismissDialog(cityId);
                    break;
                default:
                    super.handleMessage(msg);
            }

        }
    }

}
