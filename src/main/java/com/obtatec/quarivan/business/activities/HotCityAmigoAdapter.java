/*
 * Renders the hot-city list and marks each row whose city id is already in DataController's city
 * list with a visible icon and a different maximum name width. The subscribed list is fetched once
 * in the constructor and kept as allCities, then scanned again for every row that getView builds.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.data.CityEntry;
import com.obtatec.quarivan.data.DataController;

import java.util.List;
import java.util.Map;

class HotCityAmigoAdapter extends SimpleAdapter {
	final ChooseCityAmigoActivity activity;
	/**
	 * Same list that is handed to SimpleAdapter; each map's "hot_cities" value is compared with
	 * the subscribed city ids.
	 */
	List cities;
	private List allCities;

	public HotCityAmigoAdapter(ChooseCityAmigoActivity activity, Context context, List<? extends Map<String, ?>> list,
			int resource, String[] from, int[] to) {
		super(context, list, resource, from, to);
		this.activity = activity;
		this.cities = list;
		allCities = DataController.getInstance().getCityList(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		String city = (String) ((Map) cities.get(position)).get("hot_cities");
		int size = allCities.size();
		// Linear scan: a match applies the hot_city_name_size width, shows the icon and stops the
		// loop; each non-match resets the row to hot_city_name_origin_length and a hidden icon, so
		// a row with no match ends in the unsubscribed state.
		for(int i=0;i<size;i++){
			CityEntry c = (CityEntry) allCities.get(i);
			ImageView img = (ImageView) view.findViewById(R.id.ivCitySubscribed);
			TextView tv = (TextView) view.findViewById(R.id.tvCityName);
			if (c.getCityId().equals(city)) {
				tv.setMaxWidth((int) activity.getResources().getDimension(R.dimen.hot_city_name_size));
				img.setVisibility(View.VISIBLE);
				break;
			} else {
				tv.setMaxWidth((int) activity.getResources().getDimension(R.dimen.hot_city_name_origin_length));
				img.setVisibility(View.GONE);
			}
		}
		return view;
	}

}
