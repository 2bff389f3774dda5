/*
 * Supplies the rows of one city's weather page to an AmigoListView. Row 0 is a weather block with
 * the city name, a location icon and page dots. It can be followed by a 24-hour view, an index
 * block for the selected day, and a temperature chart. getCount and getView read the forecast from
 * ForecastDataManager for the same city key and dayIndex, so their row layouts agree. Each row
 * view is inflated once, cached in a field and reused, and the convert view passed to getView is
 * ignored. getView attaches one SourcePaperScrollListener, which reads weatherBlockView to start
 * and stop its animation.
 */
package com.obtatec.quarivan;

import lorrotia.widget.AmigoListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.DayDataIterator;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.info.DailyIndexInfo;
import com.quarivan.library.info.TemperatureInfo;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.views.TemperatureItem;
import com.obtatec.quarivan.business.views.Weather24HoursView;
import com.obtatec.quarivan.business.views.WeatherChartView;
import com.obtatec.quarivan.business.views.WeatherIndexBlockView;
import com.obtatec.quarivan.business.views.WeatherblockView;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.framework.background.MainBackgroundManager;
import com.obtatec.quarivan.framework.resources.WeatherIconMapper;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class SourcePaperAdapter extends BaseAdapter {
	/**
	 * Key in the form returned by City.getCity. It is used for every ForecastDataManager lookup
	 * and is matched against the host's cities.
	 */
	String city;
	final SourcePaperHost host;
	/**
	 * Day shown by the index block. The value 1 selects today, and any other value is looked up
	 * with getDayWeather.
	 */
	private int dayIndex;
	private LinearLayout chartLayout;
	/**
	 * Row count stored by the last getCount call. It stays 0 until that first call, and
	 * notifyIfReady uses this as its guard.
	 */
	private int mCurrentCount;
	private boolean scrollListenerAttached;
	/**
	 * Package-visible so SourcePaperScrollListener can start and stop its animation. Only the
	 * position 0 branch of getView creates it, and the later rows register their views on it.
	 */
	WeatherblockView weatherBlockView;
	private WeatherIndexBlockView indexBlockView;
	private LinearLayout weather24HoursLayout;

	public SourcePaperAdapter(SourcePaperHost host, City city) {
		super();
		this.dayIndex = 1;
		this.scrollListenerAttached = false;
		this.host = host;
		this.city = city.getCity();
	}

	/**
	 * Fills the cached weather block in this order: tag, location icon, short name, page dots,
	 * then the forecast.
	 */
	private void bindBlock(String city, boolean located, int index) {
		this.weatherBlockView.setTag(city);
		this.weatherBlockView.findViewById(R.id.location_icon).setVisibility(
				located ? View.VISIBLE : View.GONE);

		final TextView cityView = (TextView) this.weatherBlockView
				.findViewById(R.id.location_value);
		// getCity joins name and id with a dash, so "Name-42" shows as "Name". A name that itself
		// contains a dash is cut at its first dash.
		cityView.setText(city.split("-")[0]);

		populateIndicators(index);
		updateBlockData(city);
	}

	private void updateBlockData(String city) {
		WeatherData weatherData = ForecastDataManager.getInstance()
				.findForecast(city);
		// Without a forecast for this city the block keeps whatever it showed before.
		if (weatherData == null) {
			return;
		}
		Logger.log("SourcePaperAdapter", "mWeatherBlockView " + weatherBlockView
				+ "," + MainBackgroundManager.getInstance().getMainController()
				+ "," + this.host.cities + "," + this.host.mContext);
		// The forecast is only rendered while MainBackgroundManager has a main controller.
		// host.mContext must be an ObviTecWeatherActivity.
		if (MainBackgroundManager.getInstance().getMainController() != null) {
			this.weatherBlockView.showWeather(weatherData, city,
					ThemeDownloadManager.getInstance().hasCurrentTheme(),
					(ObviTecWeatherActivity) this.host.mContext);
		}
	}

	/**
	 * Rebuilds one unfocused dot per host city, then focuses the dot at index; a negative index
	 * leaves every dot unfocused.
	 */
	private void populateIndicators(int index) {
		final LinearLayout indicator = (LinearLayout) this.weatherBlockView
				.findViewById(R.id.indicator);
		indicator.removeAllViews();
		if (this.host.cities.size() <= 0) {
			return;
		}

		final int size = this.host.cities.size();
		for (int idx = 0; idx < size; idx++) {
			ImageView imageview = new ImageView(this.host.mContext);
			imageview.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			imageview.setImageResource(R.drawable.page_indicator_unfocused);

			indicator.addView(imageview);
		}

		// index comes from the city lookup in getView, so it is either a valid child position or
		// -1.
		if (index >= 0) {
			((ImageView) indicator.getChildAt(index))
					.setImageResource(R.drawable.page_indicator_focused);
		}
	}

	/**
	 * Only the first list passed in gets a listener. Later calls do nothing, even with a different
	 * list.
	 */
	public void attachScrollListener(AmigoListView listView) {
		if (scrollListenerAttached) {
			return;
		}
		scrollListenerAttached = true;
		listView.setOnScrollListener(new SourcePaperScrollListener(this));
	}

	/**
	 * Does not refresh the list itself. The new day takes effect on the next getCount and getView,
	 * for example after notifyIfReady.
	 */
	public void setDayIndex(int index) {
		this.dayIndex = index;
	}

	/**
	 * Always null, so getItem returns null for every position.
	 */
	public View getRawItem(int position) {
		return null;
	}

	/**
	 * Counts 2 fixed rows, the weather block and the chart. It adds 1 when the selected day has
	 * index entries and 1 when today has 24-hour data. Example: today with both gives 4; with
	 * neither, or with no forecast at all, it gives 2.
	 */
	@Override
	public int getCount() {
		WeatherData forecast = ForecastDataManager.getInstance().findForecast(
				this.city);
		// day 1 holds today's forecast
		final DailyForecast todayForecast = forecast != null ? forecast
				.getDayWeather(1) : null;
		this.mCurrentCount = 2;
		if (todayForecast != null) {
			// When dayIndex is not 1, the index check uses that day's forecast, but the 24-hour
			// check below always uses today's.
			final DailyForecast selectedForecast = (this.dayIndex != 1) ? forecast
					.getDayWeather(this.dayIndex) : todayForecast;

			if (this.dayIndex != 1) {
				if ((selectedForecast != null && !selectedForecast.getIndexIndexes().isEmpty())) {
					this.mCurrentCount++;
				}
			} else if (!todayForecast.getIndexIndexes().isEmpty()) {
				this.mCurrentCount++;
			}
			if (todayForecast.getTwentyFourInfo() != null) {
				this.mCurrentCount++;
			}
		}
		return this.mCurrentCount;
	}

	@Override
	public Object getItem(int position) {
		return getRawItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Maps a position to a row using the same conditions as getCount. With 4 rows: 1 is the
	 * 24-hour view, 2 the index block, 3 the chart. With 3 rows from indexes: 1 is the index block
	 * and 2 the chart. With 3 rows from 24-hour data: 1 is the 24-hour view and 2 the chart.
	 */
	@Override
	public View getView(int position, View view, ViewGroup podiumBackground) {
		// The parent must be an AmigoListView, or this cast throws.
		final AmigoListView listView = (AmigoListView) podiumBackground;
		attachScrollListener(listView);
		ViewGroup rowView = null;

		final String city = this.city;
		// Calling getCount here also refreshes mCurrentCount.
		final int size = getCount();
		final WeatherData forecast = ForecastDataManager.getInstance()
				.findForecast(city);
		final DailyForecast todayForecast = (forecast != null) ? forecast
				.getDayWeather(1) : null;
		final DailyForecast selectedForecast = ((this.dayIndex != 1) ? ((forecast != null) ? forecast
				.getDayWeather(this.dayIndex) : null)
				: todayForecast);

		// Looks up the page city's position; j becomes -1 if it is not in the host list, and
		// the city is then treated as not located.
		if (position == 0) {
			List<City> cityList = this.host.cities;
			int j = 0;
			while (true) {
				final int posSize = cityList.size();
				if (j >= posSize) {
					j = -1;
					break;
				}

				final City cityObj = cityList.get(j);
				if (city.equals(cityObj.getCity())) {
					break;
				}
				++j;
			}
			boolean currentCityLocationMarked = j >= 0 && cityList.get(j).isLocated();
			if (this.weatherBlockView == null) {
				this.weatherBlockView = (WeatherblockView) this.host
						.mLayoutInflater.inflate(
								R.layout.layout_weatherblock, null);

			}
			bindBlock(city, currentCityLocationMarked, j);
			weatherBlockView.invalidate();
			return this.weatherBlockView;
		}
		if (position == 1 && size != 2 && todayForecast != null
				&& todayForecast.getTwentyFourInfo() != null) {
			if (this.weather24HoursLayout == null) {
				final Object viewer = this.host.mLayoutInflater.inflate(
						R.layout.layout_weather_24_hours, null);
				this.weather24HoursLayout = (LinearLayout) viewer;
			}
			rowView = this.weather24HoursLayout;
			final Weather24HoursView weather24HoursView = (Weather24HoursView) this.weather24HoursLayout
					.findViewById(R.id.weather_24_hours_view);
			weather24HoursView.bindWeather(todayForecast);
			weather24HoursView.invalidate();
			// This and the other register calls below need weatherBlockView, which exists only
			// once position 0 has been bound.
			weatherBlockView.setWeather24HoursView(weather24HoursView);
		} else if ((selectedForecast == null
				|| selectedForecast.getIndexIndexes().isEmpty() || (position != 2 ? !(position == 1 && size == 3)
				: size != 4))) {
			// The index block is used only for position 2 of 4 or position 1 of 3, and only with
			// non-empty indexes for the selected day. Every other position is drawn as this chart,
			// including position 3 of 4.
			if (this.chartLayout == null) {
				this.chartLayout = (LinearLayout) this.host.mLayoutInflater.inflate(
						R.layout.layout_weather_chart, null);
			}
			rowView = this.chartLayout;
			final WeatherChartView chart = (WeatherChartView) this.chartLayout
					.findViewById(R.id.weather_chart_view);
			chart.invalidate();
			// Both lists stay null when there is no forecast. setData is then skipped, so the
			// chart keeps its previous data and the tips text keeps its visibility.
			ArrayList<TemperatureItem> highTem = null;
			ArrayList<TemperatureItem> lowTem = null;
			if (forecast != null) {
				highTem = new ArrayList<TemperatureItem>();
				lowTem = new ArrayList<TemperatureItem>();
				// Adds one high item and one low item per day, in iterator order, so both lists
				// end up the same length.
				for (DayDataIterator iterator = forecast.iterator(); iterator.hasNext();) {
					DailyForecast dailyForecast = iterator.next();
					TemperatureItem temHigh = new TemperatureItem();
					TemperatureItem temLow = new TemperatureItem();
					DailyIndexInfo forecastInfo = dailyForecast.getDailyIndexInfo();
					final TemperatureInfo temperatureInfo = dailyForecast
							.getHourlyIndexInfo();
					temHigh.weatherCode = forecastInfo.getPrimaryStateCode();
					temLow.weatherCode = forecastInfo.getNightPriorityStateCode();
					temHigh.description = forecastInfo.getPrimaryState();
					temLow.description = forecastInfo.getNightPriorityState();
					temHigh.iconRes = WeatherIconMapper.getInstance().getDayIcon(
							temHigh.weatherCode);
					temLow.iconRes = WeatherIconMapper.getInstance().getNightIcon(
							temLow.weatherCode);
					// (week + 6) % 7 shifts the week value back by one with wrap-around: 1 gives 0
					// and 0 gives 6. Both items share the label.
					temHigh.label = DisplayUtils.getTextByIndex(this.host.mContext,
							(dailyForecast.getWeek() + 6) % 7);
					temLow.label = temHigh.label;
					temHigh.temperature = temperatureInfo.getMorningTemperature();
					temLow.temperature = temperatureInfo.getNightTemperature();

					Logger.log("SourcePaperAdapter", "hight = "
							+ temHigh.temperature + ", low = "
							+ temLow.temperature);
					temHigh.temperatureText = temperatureInfo.getMorningTemperatureText();
					temLow.temperatureText = temperatureInfo.getNightTemperatureText();
					highTem.add(temHigh);
					lowTem.add(temLow);
				}
				chart.setData(highTem, lowTem);
				final TextView tips = (TextView) this.chartLayout
						.findViewById(R.id.weather_chart_tips);
				tips.setVisibility(View.VISIBLE);
			}
			weatherBlockView.setWeatherChartView(chart);
			((ObviTecWeatherActivity) this.host.mContext).onWeatherChartShown();
		} else {
			// This branch needs a non-null selectedForecast, which implies forecast is non-null
			// for the getCity call below.
			if (this.indexBlockView == null) {
				indexBlockView = (WeatherIndexBlockView) this.host.mLayoutInflater.inflate(
						R.layout.layout_index_block, null);
			}
			rowView = this.indexBlockView;
			weatherBlockView.setIndexBlockView(indexBlockView);
			indexBlockView.setData(selectedForecast, forecast.getCity(),
					this.dayIndex);

		}
		return rowView;
	}

	/**
	 * Skips notification until getCount has run once. After that mCurrentCount is always 2 or
	 * more, so every later call notifies.
	 */
	public void notifyIfReady() {
		if (this.mCurrentCount < 2) {
			return;
		}
		super.notifyDataSetChanged();
	}

}
