/*
 * ViewPager adapter that gives each valid city one FooterListView page, backed by a
 * SourcePaperAdapter and optionally carrying a native ad footer. Each page carries its city name
 * as its tag. getItemPosition uses that tag to map a page back to its index, or to POSITION_NONE
 * once the city is gone. The adapters list tracks live page adapters: instantiateItem adds to it,
 * destroyItem removes from it, and the notify, refresh and update methods walk it to redraw one
 * city or every city. adDisabled is set at construction from two settings and can later be set to
 * true by a page's close button.
 */
package com.obtatec.quarivan;

import lorrotia.widget.AmigoListView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.business.liebao.LiebaoNativeAdView;
import com.obtatec.quarivan.business.views.FooterListView;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.AppConfig;

import java.util.Iterator;
import java.util.LinkedList;

public class SourcePaperHost extends PagerAdapter {
	/**
	 * Snapshot of the valid cities, taken at construction. Page positions index into it, and
	 * getCount returns its size.
	 */
	LinkedList cities;
	Context mContext;
	LayoutInflater mLayoutInflater;
	WeatherPrefStorage cityCache;
	/**
	 * Holds the SourcePaperAdapter of each currently instantiated page, in creation order.
	 */
	private LinkedList adapters = new LinkedList();
	/**
	 * FooterCloseListener also writes this flag. Ads are attached or reloaded only while it is
	 * false.
	 */
	boolean adDisabled = true;
	
	public SourcePaperHost(Context mContext) {
		super();
		this.mContext = mContext;
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		cities = CityDataController.getInstance().getValidCities(mContext);
		cityCache = new WeatherPrefStorage(this.mContext);
		// Ads are enabled only when isLiebaoAdHidden and isAnimationWidgetEnabled are both true;
		// any other combination disables them.
		if (AppDataHolder.getInstance().getSettings().isLiebaoAdHidden()
				   && AppConfig.isAnimationWidgetEnabled()) {
			adDisabled = false;
		} else {
			adDisabled = true;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// On a page with a footer, the list wraps the page adapter in a HeaderViewListAdapter, so
		// the inner adapter is unwrapped before removal and the footer ad is torn down. Errors
		// while destroying the ad are swallowed so that the view is still removed.
		if (object instanceof FooterListView) {
			ListAdapter adapter = ((AmigoListView)object).getAdapter();
			if (adapter != null) {
				if (adapter instanceof HeaderViewListAdapter) {
					adapters.remove(((HeaderViewListAdapter)adapter).getWrappedAdapter());
					try {
						LiebaoNativeAdView adView = (LiebaoNativeAdView)((FooterListView)object).getFooterView();
						if (adView != null) {
							adView.destroyAd();
						}
					} catch (Exception e) {}
				} else {
					adapters.remove(adapter);
				}
			}
		}
		((ViewPager) container).removeView((View) object);
	}
	
	public void notifyCityChanged(String city) {
		Iterator it = adapters.iterator();
		while (it.hasNext()) {
			SourcePaperAdapter adapter = (SourcePaperAdapter)it.next();
			// Only the first adapter whose city matches is redrawn.
			if (adapter.city.equals(city)) {
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}
	
	/**
	 * Linear scan by city name. An unknown name yields cities.size(), and a null list yields 0.
	 * For example, with cities [A, B], B gives 1 and C gives 2.
	 */
	public int getCityPosition(String city) {
		int position = 0;
		if (cities != null) {
			Iterator it = cities.iterator();
			while (it.hasNext()) {
				City cityToCompare = (City)it.next();
				if(city.equals(cityToCompare.getCity())) {
					break;
				}
				position++;
			}
		}
		return position;
	}
	
	/**
	 * Requires mContext to be a ObviTecWeatherActivity.
	 */
	public void refreshAd(String city) {
		if (!adDisabled) {
			// If the city has no page or the page has no footer, nothing is reloaded.
			FooterListView footerList = ((ObviTecWeatherActivity)mContext).findFooterView(city);
			if (footerList != null) {
				LiebaoNativeAdView adView = (LiebaoNativeAdView)footerList.getFooterView();
				if (adView != null) {
					adView.startLoading();
				}
			}
		}
	}
	
	/**
	 * Sets the day index shown on the first page that matches the city and redraws it; other pages
	 * keep their own index.
	 */
	public void updateCityItem(int dayIndex, String city) {
		Iterator it = adapters.iterator();
		while (it.hasNext()) {
			SourcePaperAdapter adapter = (SourcePaperAdapter)it.next();
			if(adapter.city.equals(city)){
				adapter.setDayIndex(dayIndex);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}
	
	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public int getItemPosition(Object object) {
		int position = 0;
		// For example, with cities [A, B], tag B gives 1. Tag C runs off the end, so position
		// becomes 2, which equals the size; POSITION_NONE then tells ViewPager to destroy that
		// page.
		if (cities.size() != 0) {
			Iterator it = cities.iterator();
			while (it.hasNext()) {
				City city = (City)it.next();
				if(((View)object).getTag().toString().equals(city.getCity())) {
					break;
				}
				position++;
			}
			if (position == cities.size()) {
				// it's a deleted item, position is POSITION_NONE.
				position = POSITION_NONE;
			}
		} else {
			position = POSITION_NONE;
		}
		
		return position;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The city name becomes both the page tag and the ad's footer key; the tag is what
		// getItemPosition matches on.
		String key = ((City)cities.get(position)).getCity();
		//init footer view
		FooterListView footerList = (FooterListView)mLayoutInflater.inflate(R.layout.cool_wind_foot_list, null);
		SourcePaperAdapter mAdapter = new SourcePaperAdapter(this, (City)cities.get(position));

		// The footer is added before setAdapter, which causes the list to wrap the adapter;
		// destroyItem unwraps that case.
		if (!adDisabled) {
			LiebaoNativeAdView adView = (LiebaoNativeAdView)mLayoutInflater.inflate(R.layout.cool_wind_native_ad_content_view, null);
			adView.setFooterKey(key);
			ImageView closeAdBtn = (ImageView)adView.findViewById(R.id.native_ad_close_img);
			closeAdBtn.setOnClickListener(new FooterCloseListener(this, footerList, adView));
			footerList.addFooterView(adView);
			adView.startLoading();
		}

		footerList.setAdapter(mAdapter);
		footerList.setVerticalScrollBarEnabled(false);
		footerList.setTag(key);
		footerList.setOnTouchListener(new FooterTouchListener(this, footerList, mAdapter));
		// Any error from addView is swallowed, and the list is still returned as the page object.
		try {
			adapters.add(mAdapter);
			((ViewPager)container).addView(footerList);
		} catch (Exception e) {}
		return footerList;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object is the FooterListView itself, so an identity check is enough.
		return view == object;
	}

	public void refreshAll() {
		Iterator it = adapters.iterator();
		while (it.hasNext()) {
			SourcePaperAdapter adapter = (SourcePaperAdapter)it.next();
			// notifyIfReady lets each adapter decide whether to redraw, unlike notifyAllChanged,
			// which forces every page to redraw.
			adapter.notifyIfReady();
		}
	}

	public void notifyAllChanged() {
		Iterator it = adapters.iterator();
		while (it.hasNext()) {
			SourcePaperAdapter adapter = (SourcePaperAdapter)it.next();
			adapter.notifyDataSetChanged();
		}
	}

	public boolean getAdDisabled() {
		return adDisabled;
	}
}
