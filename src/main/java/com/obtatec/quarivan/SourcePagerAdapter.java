/*
 * Builds one ViewPager page per visible city. Each page is a list view driven by a
 * WeatherBlockAdapter, and the live block adapters are tracked so refreshBlocks can refresh them
 * all. Each page is tagged with its city key, which getItemPosition uses to find the page's
 * current index after the city list changes. Each page also gets a ListTouchListener tied to the
 * pager.
 */
package com.obtatec.quarivan;

import lorrotia.widget.AmigoListView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtatec.quarivan.data.CityEntry;
import com.obtatec.quarivan.data.DataController;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.quarivan.framework.drawable.WeatherIconMapper;
import com.obtatec.framework.log.Logger;

import java.util.Iterator;
import java.util.LinkedList;

public class SourcePagerAdapter extends PagerAdapter {

	private static final String TAG = "SourcePaperAdapter";

	WeatherIconMapper weatherFormatter;
	private LinkedList blockAdapters = new LinkedList();
	LinkedList cityList;
	Context context;
	LayoutInflater inflater;
	PreferenceStorage cache;
	
	public SourcePagerAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		weatherFormatter = new WeatherIconMapper(context);
		cityList = DataController.getInstance().getVisibleCityList(context);
		cache = new PreferenceStorage(this.context);
	}

	@Override
	public int getItemPosition(Object view) {
		// -2 is PagerAdapter.POSITION_NONE, so the pager drops a page whose city is no longer
		// listed; for example, tag "B" in list [A, B] returns 1.
		int count = -2;

		if (cityList.size() != 0) {
			int position = 0;
			for (Iterator<CityEntry> it = cityList.iterator(); it.hasNext();) {
				CityEntry city = it.next();
				if (((View) view).getTag().toString().equals(city.getCityKey())) {
					count = position;
					break;
				}
				position++;
			}
		}
		return count;
	}

	/**
	 * Returns the city's index. A key that isn't found returns the list size (3 for a three-city
	 * list), and a null list returns 0.
	 */
	public int indexOfCity(String name) {
		int position = 0;
		if (cityList != null) {
			for (Iterator<CityEntry> it = cityList.iterator(); it.hasNext();) {
				CityEntry city = it.next();
				if (!name.equals(city.getCityKey())) {
					position++;
				} else {
					return position;
				}
			}
		}
		return position;
	}

	@Override
	public int getCount() {
		return cityList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Logger.verbose(TAG, "---------------- position = " + position);
		String key = ((CityEntry) cityList.get(position)).getCityKey();

		AmigoListView view = (AmigoListView) inflater.inflate(
				R.layout.weather_block_page_layout, null);
		WeatherBlockAdapter adapter = new WeatherBlockAdapter(this,
				(CityEntry) cityList.get(position));
		view.setAdapter(adapter);
		view.setVerticalScrollBarEnabled(false);
		// The tag lets getItemPosition map this page back to its city.
		view.setTag(key);
		view.setOnTouchListener(new ListTouchListener(this, view, container));
		try {
			// The adapter is tracked before addView, so it stays tracked even when addView throws
			// and the exception is swallowed.
			blockAdapters.add(adapter);
			((ViewPager) container).addView(view);
		} catch (Exception e) {
		}

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Logger.verbose(TAG, "destroy clild view");
		if (object instanceof AmigoListView) {
			WeatherBlockAdapter adapter = (WeatherBlockAdapter)((AmigoListView) object)
					.getAdapter();
			if (adapter != null) {
				// Untracks the adapter so refreshBlocks no longer touches pages the pager has
				// dropped.
				blockAdapters.remove(((AmigoListView) object)
						.getAdapter());
			}
		}
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void refreshBlocks() {

		for (Iterator<WeatherBlockAdapter> iterator = blockAdapters.iterator(); iterator
				.hasNext();) {
			WeatherBlockAdapter adapter = iterator.next();
			adapter.refresh();
		}
	}
}
