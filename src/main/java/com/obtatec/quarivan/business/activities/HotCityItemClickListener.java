/*
 * Adds a hot city from the grid. The tapped position indexes the activity's hotCities, the list
 * the grid shows; that entry's name and city id give the weather service string.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.Map;

class HotCityItemClickListener implements AdapterView.OnItemClickListener{

    final ChooseCityActivity activity;
    
    HotCityItemClickListener(ChooseCityActivity ChooseCityActivity) {
        activity = ChooseCityActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Map city = (Map) activity.hotCities.get(position);
        DisplayUtils.openCity(String.format(activity.getResources().getString(R.string.weatherservice), 
                city.get("hanzi"), 
                city.get("cityid")), 
                activity);
        // Only the event is recorded here; the chooser is not finished, so more cities can be
        // picked.
        Logger.onEventSimple(activity, ChannelStatKeys.adKey);
    }
}
