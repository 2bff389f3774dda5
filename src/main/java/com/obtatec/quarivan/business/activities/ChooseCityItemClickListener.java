/*
 * Opens the weather page for a city picked from the saved positions list, then logs the click. The
 * clicked row indexes PositionRegistry.positions directly, so that list must be in the same order
 * as the adapter's rows. The entry's city and province names give the display name, and its detail
 * field fills the second slot of the show_city_weather format.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.positions.PositionEntry;
import com.obtatec.quarivan.business.positions.PositionRegistry;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

class ChooseCityItemClickListener implements AdapterView.OnItemClickListener {

	final ChooseCityActivity activity;

	ChooseCityItemClickListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DisplayUtils.openCity(
				String.format(
						activity.getResources().getString(
								R.string.show_city_weather),
						CityDatabase.getInstance().getCityDisplayName(
								((PositionEntry) PositionRegistry.positions.get(position)).cityName,
								((PositionEntry) PositionRegistry.positions.get(position)).provinceName),
						((PositionEntry) PositionRegistry.positions.get(position)).detail),
				activity);
		Logger.onEventSimple(activity, ChannelStatKeys.adKey);
	}
}
