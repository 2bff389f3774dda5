/*
 * SimpleAdapter for the hot-city grid. After the base class binds a row, it marks the row if its
 * "hot_cities" value equals the cityId of a city saved through DataController: the marker image is
 * shown and the text gets the larger maximum width. The saved list is read once in the
 * constructor, so later additions show only in a new adapter.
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

class HotCityAdapter extends SimpleAdapter {

    /**
     * The same list given to the superclass, kept so getView can read the row map by position.
     */
    List<?> items;
    private List<CityEntry> cityList;
    final ChooseCityActivity activity;

    @SuppressWarnings("unchecked")
    public HotCityAdapter(
            ChooseCityActivity ChooseCityActivity,
            Context context, List<?> data, int resource,String[] from, int[] to) {

        super(context, (List<? extends Map<String, ?>>) data, resource, from, to);
        activity = ChooseCityActivity;
        items = data;
        cityList = DataController.getInstance().getCityList(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        Map<?, ?> row = (Map<?, ?>) items.get(position);
        String name = (String) row.get("hot_cities");

        // Each non-matching entry sets the smaller width and hides the image. The first match
        // overrides that and stops the loop. With an empty saved list the loop never runs, and the
        // row keeps the width and visibility from its layout or its previous binding.
        for (CityEntry city : cityList) {
            ImageView imageView = (ImageView) view
                    .findViewById(R.id.have_location_img);
            TextView textView = (TextView) view.findViewById(R.id.hot_city);

            if (city.getCityId().equals(name)) {
                textView.setMaxWidth((int) activity.getResources().getDimension(
                        R.dimen.hot_city_larger_width));
                imageView.setVisibility(View.VISIBLE);
                break;
            } else {
                textView.setMaxWidth((int) activity.getResources().getDimension(
                        R.dimen.hot_city_smaller_width));
                imageView.setVisibility(View.GONE);
            }
        }
        return view;
    }

}
