/*
 * Handles a tap on a hot-city item. It builds a city link from the item's map, opens the link,
 * logs a stats event and then closes the chooser activity.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.Map;

class HotCityFinishClickListener implements AdapterView.OnItemClickListener {

    final ChooseCityActivity owner;

    HotCityFinishClickListener(final ChooseCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each hotCities entry is a Map read by key: "hanzi" and "proviceid" give the display name
        // through CityDatabase, and "cityid" fills the second slot of the cityandid format string.
        String cityName = CityDatabase.getInstance().getCityDisplayName(
                (String) ((Map) owner.hotCities.get(position)).get("hanzi"),
                (String) ((Map) owner.hotCities.get(position)).get("proviceid"));
        String link = String.format(owner.getString(R.string.cityandid), cityName,
                ((Map) owner.hotCities.get(position)).get("cityid"));
        DisplayUtils.openCity(link, owner);
        Logger.onEventSimple(owner, ChannelStatKeys.adKey);
        // Closing the chooser comes last, so openCity and the logger still receive an activity
        // that has not been asked to finish.
        owner.finish();
    }

}
