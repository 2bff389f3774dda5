/*
 * Handles a tap on a city list row by opening the city at the tapped position through
 * DisplayUtils.openCity, then logging a stats event.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

class CitiesItemClickListener implements AdapterView.OnItemClickListener {

    final CitiesOfProvinceActivity owner;

    CitiesItemClickListener(final CitiesOfProvinceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes owner.cityList directly, so the list must follow the adapter's row
        // order, and each element is cast to String.
        DisplayUtils.openCity((String) owner.cityList.get(position), owner);
        Logger.onEventSimple(owner, ChannelStatKeys.adKey);
    }

}
