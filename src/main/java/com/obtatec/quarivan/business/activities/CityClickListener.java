/*
 * Handles a tap on a city row of ManageCityActivity. Outside edit mode, it opens the weather
 * activity for that city and then finishes the manager.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class CityClickListener implements AdapterView.OnItemClickListener {
	final ManageCityActivity activity;

	CityClickListener(ManageCityActivity activity) {
		this.activity = activity;
	}

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Taps made in edit mode are ignored.
    if (activity.editing == false) {
      // Each cityList entry is a map holding a "city" value and a Boolean "isLocation". A missing
      // "city" key makes toString throw.
      String city = ((Map) activity.cityDisplayList.get(position)).get("city").toString();
      Intent intent = new Intent(activity, ObviTecWeatherActivity.class);
      intent.putExtra("targetCity", city);
      intent.putExtra("itemClick", true);
      Boolean isLocationCity = (Boolean) ((Map) activity.cityDisplayList.get(position)).get("isLocation");
      intent.putExtra("isLocation", isLocationCity);
      activity.startActivity(intent);

      // finish() closes the manager, so Back from the weather screen does not return to it.
      activity.finish();
    }
  }
}
