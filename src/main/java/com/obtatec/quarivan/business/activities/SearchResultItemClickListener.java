/*
 * Adds a city picked from search results. It reads the row's map from activity.results, builds the
 * weather service string, starts the service with it, and records an add-city event; the search
 * screen stays open.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

import java.util.Map;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    
    final SearchCityAmigoActivity activity;
    
    SearchResultItemClickListener(SearchCityAmigoActivity mSearchCityAmigoActivity) {
        activity = mSearchCityAmigoActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

        Map<String, Object> currentItem = activity.results.get(position);
        // "isOversea" must hold a non-null Boolean, since unboxing a missing value throws.
        boolean isOversea = ((Boolean)currentItem.get("isOversea")).booleanValue();
        String providerName = (String)currentItem.get("provice");
        String cityName = (String)currentItem.get("city");
        String cityId = (String)currentItem.get("cityId");
        
        // Overseas rows use their city name as it is. Domestic rows first pass the name and
        // "provice" through CityDatabase.getCityName. In both cases the city id is the second
        // format argument.
        DisplayUtils.openCity(isOversea?String.format(activity.getString(R.string.weatherservice),cityName,cityId):
                                String.format(activity.getString(R.string.weatherservice),
                                    CityDatabase.getInstance().getCityName(
                                            cityName,providerName),cityId),activity);
        StatTracker.onEvent(activity, ActionConstants.EVENT_ADD_CITY);
    }

}
