/*
 * Adds a hot city from the grid. The tapped position indexes
 * ReactorPositionManager.cachedPositions; that entry's name and province id give the display name,
 * and its cityId completes the weather service string.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.reactor.ReactorPositionManager;
import com.obtatec.quarivan.framework.util.WeatherUtils;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

class HotCityItemClickListener implements AdapterView.OnItemClickListener{

    final ChooseCityActivity activity;
    
    HotCityItemClickListener(ChooseCityActivity ChooseCityActivity) {
        activity = ChooseCityActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The grid position must line up with the order of cachedPositions. The format receives
        // the looked-up name first and the city id second.
        WeatherUtils.startWeatherService(String.format(activity.getResources().getString(R.string.weatherservice), 
                CityDatabase.getInstance().getCityName(
                        ReactorPositionManager.cachedPositions.get(position).cityName, 
                        ReactorPositionManager.cachedPositions.get(position).provinceId), 
                ReactorPositionManager.cachedPositions.get(position).cityId), 
                activity);
        // Only the event is recorded here; the chooser is not finished, so more cities can be
        // picked.
        StatTracker.onEvent(activity, ActionConstants.EVENT_ADD_CITY);
    }

}
