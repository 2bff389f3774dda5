/*
 * Supplies the rows of one city's page. Row 0 is a single cached WeatherblockView header, which
 * shows the city name, page dots and background. An optional index row appears when the UI
 * language is Chinese and day 1's forecast is dirty. The last row is a chart of daily highs and
 * lows. Data comes from ForecastDataManager by city code, and the city list, inflater and context
 * come from the parent SourcePaperAdapter. The header must be bound before the other rows, because
 * they register their views with it.
 */
package com.obtatec.quarivan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarivan.library.data.ForecastData;
import com.quarivan.library.data.ForecastDataGroup;
import com.quarivan.library.data.ForecastDataGroupIterator;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.business.b.ForecastDataManager;
import com.obtatec.quarivan.business.views.ChartPoint;
import com.obtatec.quarivan.business.views.WeatherChartView;
import com.obtatec.quarivan.business.views.WeatherIndexBlockView;
import com.obtatec.quarivan.business.views.WeatherblockView;
import com.obtatec.quarivan.framework.background.MainBackgroundManager;
import com.obtatec.quarivan.framework.colors.WeatherIconHelper;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.video.TextureViewController;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.LinkedList;

class WeatherBlockAdapter extends BaseAdapter {		
	String city;

	private int mCurrentCount;
	/**
	 * Created on the first bind of row 0 and reused afterwards; the index and chart rows attach
	 * themselves to it.
	 */
	private WeatherblockView blockView;
	final SourcePaperAdapter adapter;

	public WeatherBlockAdapter(SourcePaperAdapter paperAdapter, City cityItem) {
		this.adapter = paperAdapter;
		city = cityItem.getCity();
	}

	private void bindHeader(String city, boolean locationSettings, int cityIndex) {
		try {
			if (blockView == null) {
				// Inflated only once per adapter, so the same header view is returned each time
				// row 0 is bound.
				blockView = (WeatherblockView) adapter.mLayoutInflater.inflate(R.layout.block_head, null);
			}
		} catch (Exception e) {
			Logger.error("testcng", "e", e);
		}

		blockView.setTag(city);

		blockView.findViewById(R.id.choose_city).setVisibility(locationSettings ? View.VISIBLE : View.GONE);
		// The text before the first '-' in the city code is shown, so "A-B" displays "A"; a code
		// with no '-' is shown whole.
		String cityName = city.split("-")[0];
		((TextView) blockView.findViewById(R.id.city_name)).setText(cityName);
		updatePageIndicator(cityIndex);
		bindBlockData(city);
	}

	private void bindBlockData(String action) {
		ForecastDataGroup city = ForecastDataManager.getInstance().findCity(action);
		if (city != null) {
			Logger.V("SourcePaperAdapter", "mWeatherBlockView " + blockView + "," + MainBackgroundManager.getInstance().peekMainController() + ","
					+ adapter.cityData + "," + adapter.mContext);
			// Nothing is loaded until both the forecast group and the main background controller
			// exist. The background is picked from the city's weather value.
			if (MainBackgroundManager.getInstance().peekMainController() != null) {
				blockView.load(city, action, MainBackgroundManager.getInstance().peekMainController().getBackgroundFor(TextureViewController.getWeatherValue(action, 1)), adapter.cityData.hasThemeConfig(), (ObviTecWeatherActivity)adapter.mContext);
			}
		}
	}
	
	private void updatePageIndicator(int position) {
		LinearLayout llChildView = (LinearLayout) blockView.findViewById(R.id.point_layout);
		// The dots are rebuilt on every bind, one per city, so they stay correct after cities are
		// added or removed. A negative position leaves every dot unselected.
		llChildView.removeAllViews();
		if (adapter.cities.size() > 0) {
			for (int i = 0; i < adapter.cities.size(); i++) {
				ImageView imageView = new ImageView(adapter.mContext);
				imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				imageView.setImageResource(R.drawable.point_bg_normal);
				llChildView.addView(imageView);
			}
			Logger.V("SourcePaperAdapter", "layout = " + llChildView + "," + llChildView.getChildCount() + ",position is " + position);
			if (position >= 0) {
				((ImageView) llChildView.getChildAt(position)).setImageResource(R.drawable.point_bg_select);
			}
		}
	}

	public View getPlaceholderView(int position) {
		View v = null;
		// Always null, so getItem returns null and the rows come only from getView.
		return v;
	}

	@Override
	public int getCount() {
		// The count is also stored in mCurrentCount so refreshBlockCount can tell whether the
		// index row was missing last time.
		if (LanguageUtils.isChineseLanguage()) {
			ForecastDataGroup group = ForecastDataManager.getInstance().findCity(city);
			if (group != null) {
				ForecastData day = group.getDayWeather(1);
				if (day != null && day.isDirty()) {
					mCurrentCount = 3;
					return mCurrentCount;
				}
			}
		}
		mCurrentCount = 2;
		return mCurrentCount;
	}

	@Override
	public Object getItem(int position) {
		View v = getPlaceholderView(position);
		return v;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (position == 0) {
			// The index of this city in the shared list picks the selected page dot and the
			// location flag.
			int blockIndex = -1;
			int userIndex = 0;
			for(City item : (LinkedList<City>) adapter.cities) {
				if ((city).equals(item.getCity())) {
					blockIndex = userIndex;
					break;
				}
				userIndex++;
			}
			bindHeader(city, blockIndex >= 0 && ((City)adapter.cities.get(blockIndex)).isLocated(), blockIndex);
			return blockView;
		} else if (LanguageUtils.isChineseLanguage() && position == 1 && getCount() != 2) {
			WeatherIndexBlockView view = null;
			// Rows share one view type, so convertView may be any kind of row; it is reused only
			// when it is the right class.
			if (convertView != null && convertView instanceof WeatherIndexBlockView) {
				view = (WeatherIndexBlockView) convertView;
			} else {
				view = (WeatherIndexBlockView) adapter.mLayoutInflater
				.inflate(R.layout.weather_index_block, null);
			}
			blockView.setIndexBlock(view);

			String city = this.city;
			ForecastDataGroup group = ForecastDataManager.getInstance().findCity(city);
			if (group != null) {
				view.setData(group.getDayWeather(1), group.getCity());
			}

			return view;
		}

		WeatherChartView weatherView = null;
		LinearLayout layout = null;
		if (convertView != null && convertView instanceof LinearLayout) {
			layout = (LinearLayout) convertView;
			// A recycled LinearLayout without a block_chart child yields null here, and a fresh
			// chart layout is inflated below.
			weatherView = (WeatherChartView) layout.findViewById(R.id.block_chart);
			if (weatherView != null) {
				weatherView.invalidate();
			}
		}

		if (weatherView == null) {
			layout = (LinearLayout) adapter.mLayoutInflater
					.inflate(R.layout.block_chart, null);
			weatherView = (WeatherChartView) layout.findViewById(R.id.block_chart);
		}

		String city = this.city;
		ForecastDataGroup group = ForecastDataManager.getInstance().findCity(city);
		if (group != null) {
			ArrayList<ChartPoint> dayPoints = new ArrayList<ChartPoint>();
			ArrayList<ChartPoint> nightPoints = new ArrayList<ChartPoint>();
			ForecastDataGroupIterator it = group.iterator();
			// Each forecast day gives a day point (high temperature, day code, icon, text) and a
			// night point (low temperature, night values). Both points share that day's weekday
			// hint as their key.
			while (it.hasNext()) {
				ForecastData day = it.next();
				ChartPoint dayPoint = new ChartPoint();
				ChartPoint nightPoint = new ChartPoint();
				dayPoint.weatherCode = day.getForecastIndex().getDayCode();
				nightPoint.weatherCode = day.getForecastIndex().getNightCode();
				dayPoint.label = day.getForecastIndex().getDayText();
				nightPoint.label = day.getForecastIndex().getNightText();
				dayPoint.iconRes = WeatherIconHelper.getInstance().getDayIconRes(
						day.getForecastIndex().getDayCode());
				nightPoint.iconRes = WeatherIconHelper.getInstance().getNightIconRes(
						day.getForecastIndex().getNightCode());
				dayPoint.key = DisplayUtils.getTextByIndex(adapter.mContext,
						day.getWeek());
				nightPoint.key = DisplayUtils.getTextByIndex(adapter.mContext,
						day.getWeek());
				Logger.V("SourcePaperAdapter", "hight = " + day.getForecastTrend().getHighTemperature());
				Logger.V("SourcePaperAdapter", "low = " + day.getForecastTrend().getLowTemperature());
				int tempDay = day.getForecastTrend().getHighTemperature();
				int tempNight = day.getForecastTrend().getLowTemperature();
				Logger.V("SourcePaperAdapter", "tempDay = " + tempDay + ",tempNight = " + tempNight);
				dayPoint.temperature = tempDay;
				nightPoint.temperature = tempNight;
				dayPoint.description = day.getForecastTrend().getDayDescription();
				nightPoint.description = day.getForecastTrend().getNightDescription();
				dayPoints.add(dayPoint);
				nightPoints.add(nightPoint);
			}
			weatherView.setData(dayPoints, nightPoints);
		}

		blockView.setChartView(weatherView);
		convertView = layout;
		return convertView;
	}

	public void refreshBlockCount() {
		// Redraws only when the index row was absent (count 2) and the language is Chinese.
		// getCount can then grow to 3 once day 1's data turns dirty.
		if (LanguageUtils.isChineseLanguage() && mCurrentCount == 2) {
			super.notifyDataSetChanged();
		}
	}
}
