/*
 * Dispatches messages on the handler's thread to a ObviTecWeatherAmigoActivity, keyed by msg.what
 * 0 to 7: show a city, adjust blocks, check the current city's data, reload the first city, follow
 * an auto-updated city name, finish default-city selection, and apply a finished refresh. The
 * activity is held through a WeakReference, so a queued message that arrives after the activity
 * has been collected is dropped without effect. Messages 0, 1 and 7 carry their arguments in a
 * Bundle under "targetCity", "isLocation" and "isNeedUpdate". Message 4 carries its city name in
 * msg.obj, and message 7 carries its forecast there. Message 6 builds a message 0 and puts it at
 * the front of the activity's own handler queue.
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
class ObviTecWeatherAmigoHandler extends Handler {

    /**
     * Weak, so pending messages do not keep the activity alive; it is read again for every
     * message.
     */
    private WeakReference activityRef = null;

    ObviTecWeatherAmigoHandler(ObviTecWeatherAmigoActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ObviTecWeatherAmigoActivity activity = (ObviTecWeatherAmigoActivity) activityRef.get();
        if (activity != null) {
            switch (msg.what) {

                case 0: // show city data
                    String city = msg.getData().getString("targetCity");
                    boolean isLocCity = msg.getData().getBoolean("isLocation");
                    boolean isNeedUpdate = msg.getData().getBoolean("isNeedUpdate");

                    // A city the message does not flag as located still counts as located when
                    // PreferenceStorage marks it as the locating city. The flag can only be turned
                    // on here, never off.
                    if (!isLocCity) {
                        PreferenceStorage storage = new PreferenceStorage(activity);
                        isLocCity = storage.isLocatingCity(city);
                    }

                    // A refresh is started only when connected; otherwise only the network tip
                    // appears. In both cases showCity below still runs with the data the activity
                    // already has.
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
                    // Block layout is adjusted only while the activity is resumed; a message that
                    // arrives in the background is discarded rather than deferred.
                    if (activity.mResumed) {
                        Bundle bundle = msg.getData();
                        String cityName = bundle.getString("targetCity");
                        activity.mBlockManager.adjustBlocks(cityName);
                    }
                    break;

                case 2: // check data
                    // The message carries no data. The city comes from mCurrentCity at handling
                    // time, not at send time, and nothing happens while it is null.
                    if (activity.mCurrentCity != null) {
                        activity.checkCityData(activity.mCurrentCity.getCityKey(), activity.mCurrentCity.isLocated());
                    }
                    break;

                case 3: // reload data
                    AppRuntime runtime = AppRuntime.getInstance();
                    // While AppRuntime reports a load in progress, the reload request is dropped,
                    // not queued.
                    if (!runtime.isLoadingFlag()) {
                        activity.reloadFirstCity();
                    }
                    break;

                case 4: // auto update
                    // msg.obj must be a String or the cast throws; a null name is logged and
                    // otherwise ignored.
                    String cityname = (String) msg.obj;
                    Logger.verbose("Weather_AutoUpdate", "cityName main ui " + cityname);
                    if (cityname != null) {
                        activity.onCityChanged(cityname);
                    }
                    break;

                case 5: // choosing the default city failed
                    // The field is cleared as well as dismissed, so a later message 5 or 6 finds
                    // null and does not dismiss the same dialog again.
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
                    // Reuses message 0 for the first entry of mCityList, with isNeedUpdate true so
                    // that city is refreshed when online. mCityList must hold at least one entry
                    // or get(0) throws.
                    Message showCityMsg = activity.mHandler.obtainMessage(0);
                    Bundle showCityMsgBundle = new Bundle();
                    showCityMsgBundle.putString("targetCity",
                            activity.mCityList.get(0).getCityKey());
                    showCityMsgBundle.putBoolean("isLocation",
                            activity.mCityList.get(0).isLocated());
                    showCityMsgBundle.putBoolean("isNeedUpdate", true);
                    showCityMsg.setData(showCityMsgBundle);
                    // Sending to the front of the queue makes the city appear before any messages
                    // already waiting.
                    activity.mHandler.sendMessageAtFrontOfQueue(showCityMsg);
                    activity.mFirstStart = true;
                    break;

                case 7: // refresh complete
                    ForecastDataGroup group = (ForecastDataGroup) msg.obj;
                    String cityId = msg.getData().getString("targetCity");
                    boolean isLocated = msg.getData().getBoolean("isLocation");

                    if (group != null) {
                        // A finished refresh is applied only if the city is still in both
                        // mCityList and mCityStore. Results for a city removed while the refresh
                        // ran are therefore dropped.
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
                        // A null forecast marks a failed refresh. The toast shows only the part of
                        // the city key before the first "-"; for a key of the form name-rest, only
                        // name is shown.
                        ToastUtils.showShort(String.format(activity.getResources().getString(
                                R.string.network_bad), cityId.split("-")[0]),
                                activity);
                    }

                    // Runs after both success and failure, so the dialog for that city is closed
                    // either way.
                    activity.dismissDialog(cityId);
                    break;
                default:
                    super.handleMessage(msg);
            }

        }
    }
}
