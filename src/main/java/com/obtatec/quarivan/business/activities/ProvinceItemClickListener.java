/*
 * Opens the city list for a tapped province. The province's "proviceid" value selects its cities
 * from CityDatabase, and each city becomes a display string. The list goes to
 * CitiesOfProvinceActivity together with the province's "hanzi" value.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.framework.citydb.CityDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

	final ProvincesActivity activity;

	ProvinceItemClickListener(ProvincesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		ArrayList<HashMap<String, Object>> citylists = CityDatabase
				.getInstance().getCitiesByProvince(
						(String) (((Map) activity.provinceList.get(position)).get("proviceid")));
		// Each entry is the display name, a hyphen, then the city id, so a city shown as Foo with
		// id 42 becomes "Foo-42". A province with no cities sends an empty list.
		ArrayList<String> citynames = new ArrayList<String>();
		for (int i = 0; i < citylists.size(); i++) {
			citynames.add(CityDatabase.getInstance().getCityDisplayName(
					(String) citylists.get(i).get("hanzi"),
					(String) citylists.get(i).get("proviceid"))
					+ "-" + citylists.get(i).get("cityid"));
		}
		Intent intent = new Intent(activity, CitiesOfProvinceActivity.class);
		intent.putExtra("theProvince", (String) ((Map) activity.provinceList.get(position)).get("hanzi"));
		intent.putStringArrayListExtra("cityList", citynames);
		activity.startActivity(intent);
	}
}
