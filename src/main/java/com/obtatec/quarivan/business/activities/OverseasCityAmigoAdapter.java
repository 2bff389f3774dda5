/*
 * Renders the overseas-city list and marks each row whose city id is already in DataController's
 * city list with a visible icon and a different maximum name width. The subscribed list is fetched
 * once in the constructor and kept as allCities, then scanned again for every row that getView
 * builds.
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

class OverseasCityAmigoAdapter extends SimpleAdapter {
	final OverseasCityAmigoActivity activity;
	/**
	 * Same list that is handed to SimpleAdapter; each map's "overseas_cities" value is compared
	 * with the subscribed city ids.
	 */
	List cities;
	private List allCities;

	public OverseasCityAmigoAdapter(OverseasCityAmigoActivity activity,
			Context context, List<? extends Map<String, ?>> list, int resource,
			String[] from, int[] to) {
		super(context, list, resource, from, to);
		this.activity = activity;
		this.cities = list;
		allCities = DataController.getInstance().getCityList(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		String city = (String) ((Map) cities.get(position)).get("overseas_cities");
		int size = allCities.size();
		// Linear scan: a match shows the icon, applies the city_name_size width and stops the
		// loop; each non-match resets the row to a hidden icon and the city_name_origin_length
		// width, so a row with no match ends in the unsubscribed state.
		for(int i=0;i<size;i++){
			CityEntry c = (CityEntry) allCities.get(i);
			ImageView img = (ImageView) view.findViewById(R.id.ivCitySubscribed);
			TextView tv = (TextView) view.findViewById(R.id.tvCityName);
			if (c.getCityId().equals(city)) {
				img.setVisibility(View.VISIBLE);
				tv.setMaxWidth((int) activity.getResources().getDimension(R.dimen.city_name_size));
				break;
			} else {
				tv.setMaxWidth((int) activity.getResources().getDimension(R.dimen.city_name_origin_length));
				img.setVisibility(View.GONE);
			}
		}
		return view;
	}

}
