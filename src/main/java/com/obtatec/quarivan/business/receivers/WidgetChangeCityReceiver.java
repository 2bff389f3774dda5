/*
 * Rotates the saved city list one step, so the second city becomes first and the old first city
 * moves to the end, then saves the list.
 */
package com.obtatec.quarivan.business.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.WeatherPrefStorage;

import java.util.LinkedList;

public class WidgetChangeCityReceiver extends BroadcastReceiver {
    private static final String TAG = "Weather_WidgetChangeCityReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        WeatherPrefStorage  weatherPrefStorage = AppDataHolder.getInstance().getSettings();
        LinkedList<City> cityList = weatherPrefStorage.getCityList();
        // Lists with 0 or 1 cities are left untouched, because a rotation needs two entries and
        // get(1) would fail on one.
        if (cityList.size() == 0 || cityList.size() == 1) {
            return;
        }
        City firstCity = cityList.get(0);
        City secondCity = cityList.get(1);

        secondCity.toStorageString();
        
        AppDataHolder.getInstance().setUserPresent(true);
        
        //重新存储城市列表
        int size = cityList.size();
        // Shifts each entry left by one, e.g. [A, B, C] becomes [B, C, C]; the next line then puts
        // A last, giving [B, C, A].
        for (int i = 0; i < size - 1; i++) {
            cityList.set(i, cityList.get(i + 1));
        }
        cityList.set(cityList.size() - 1, firstCity);
        weatherPrefStorage.saveCityList(cityList);
    }
}
