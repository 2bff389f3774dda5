/*
 * Builds the RemoteViews for a four-cell weather home-screen widget, with one cell per day
 * starting today. buildRemoteViews walks the WeatherDataInfo chain through getNextDayInfo and
 * fills each cell's icon, date label, status and temperature. Once a link in the chain is null,
 * that cell and every later one show empty or no-data text. buildEmptyRemoteViews fills the same
 * layout with a placeholder icon and the placeholder description. Both set the splash click target
 * on the bottom area, but only the data view sets the calendar target.
 */
package com.obtatec.quarivan;

import android.content.ComponentName;
import android.content.Context;
import android.text.format.Time;
import android.widget.RemoteViews;

import com.obtatec.quarivan.framework.AbstractWeatherAppWidget;
import com.obtatec.quarivan.framework.WeatherDataInfo;
import com.obtatec.quarivan.framework.resources.WeatherIconMapper;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

public class Widget41new extends AbstractWeatherAppWidget {
	private final String TAG = "Widget41new";

	@Override
	protected RemoteViews buildRemoteViews(WeatherDataInfo weatherInfo) {
		Context context = getContext();
		RemoteViews viewWeathers = new RemoteViews(context.getPackageName(),
				R.layout.appwidget_41new);
		viewWeathers.setOnClickPendingIntent(R.id.appwidgetBottom, getSplashPendingIntent());

		// A null weatherInfo still renders: the icon mapper receives code -1, the city line is
		// empty, and the first status shows the no-data string.
		boolean weatherInfoValid = weatherInfo != null;
		int currentWeatherCode = -1;
		if (weatherInfoValid) {
			currentWeatherCode = weatherInfo.getLiveStatusInt();
		}
		// For missing data the mapper gets -1, so the icon shown in that case is whatever the
		// mapper returns for -1.
		final int displayResId = WeatherIconMapper.getInstance().getCurrentIcon(currentWeatherCode);
		viewWeathers.setImageViewResource(
				R.id.appwidgetWeatherIconFirst, displayResId);
		// City name and forecast temperature share one text view, joined by a space.
		String cityWord = weatherInfoValid ? weatherInfo.getCityNameOrDefault(null) + " " + weatherInfo.getForecastTemperatureOrDefault(null) : "";
		viewWeathers.setTextViewText(R.id.appwidgetCityAndTempFirst,
				cityWord);


		// Month, day and the weekday label all come from this Time (weekDay: Sunday is 0).
		Time currTime = getCurrentTime();
		int week = currTime.weekDay;
		// Time.month is zero-based, so one is added for display; January gives 1.
		int day = currTime.month + 1;
		int date = currTime.monthDay;
		String dataShow = context.getResources().getString(
				R.string.forecastContentDescription);

		// The format string takes the month, the day and a space, and the weekday text follows it.
		// For example, Tuesday, March 5 passes 3, 5 and weekday code 2.
		String timeWordFirst = String.format(dataShow, day, date, " ")
				+ DisplayUtils.getTextByCode(context, week % 7);

		viewWeathers.setTextViewText(R.id.appwidgetDateFirst, timeWordFirst);

		
		// Status falls back to the no-data string, while the date above always shows because it
		// comes from the clock.
		viewWeathers.setTextViewText(
				R.id.appwidgetWeatherStatusAndDatatemperatureFirst, weatherInfoValid ? weatherInfo
						.getForecastStatusOrDefault(null) : context
						.getResources().getString(
								R.string.no_data_temperature));

		
		// Each later cell repeats this pattern one link further along. A null link makes every
		// following link null, so all cells after the first gap stay empty.
		WeatherDataInfo weatherNext = weatherInfoValid ? weatherInfo.getNextDayInfo() : null;
		boolean weatherNextValid = weatherNext != null;
		int currentNextWeatherCode = -1;
		if (weatherNextValid) {
			currentNextWeatherCode = weatherNext.getLiveStatusInt();
		}
		final int displayNextResId = WeatherIconMapper.getInstance().getCurrentIcon(currentNextWeatherCode);
		viewWeathers.setImageViewResource(
				R.id.appwidgetWeatherIconSecond, displayNextResId);

		// 天气开始================
		long d = 24 * 3600 * 1000l;
		// Adds one day of milliseconds (86,400,000) and renormalizes, so month and monthDay roll
		// over; from January 31 this gives February 1.
		currTime.set(currTime.toMillis(true) + d);

		// Month and day come from the advanced Time, but the weekday label is computed as (week +
		// 1) % 7; Saturday (6) gives 0, Sunday.
		int dayS = currTime.month + 1;
		int dateS = currTime.monthDay;
		// When the next day's data is missing, the date label is blank, but the icon above was
		// already set from code -1.
		String timeWordSec = weatherNextValid ? String.format(dataShow, dayS, dateS, " ")
				+ DisplayUtils.getTextByCode(context, (week + 1) % 7) : "";
		viewWeathers.setTextViewText(R.id.appwidgetDateSecond, timeWordSec);

		viewWeathers.setTextViewText(
				R.id.appwidgetWeatherStatusAndDatatemperatureSecond, weatherNextValid ? weatherNext
						.getForecastStatusOrDefault(null) : context
						.getResources().getString(
								R.string.no_data_temperature));

		// From the second cell on, temperature has its own view, unlike the first cell, which
		// appends it to the city name.
		viewWeathers.setTextViewText(R.id.appwidgetTemperatureSecond, weatherNextValid ? weatherNext
				.getForecastTemperatureOrDefault(null) : "");
		
		WeatherDataInfo weatherNextNext = weatherNextValid ? weatherNext.getNextDayInfo() : null;
		boolean weatherNextNextValid = weatherNextNext != null;
		int currentNextNextWeatherCode = -1;
		if (weatherNextNextValid) {
			currentNextNextWeatherCode = weatherNextNext.getLiveStatusInt();
		}
		final int displayNextNextResId = WeatherIconMapper.getInstance().getCurrentIcon(currentNextNextWeatherCode);
		viewWeathers.setImageViewResource(
				R.id.appwidgetWeatherIconThird, displayNextNextResId);

		
		// Second advance, so currTime is now two days past today, matching (week + 2) % 7 below.
		currTime.set(currTime.toMillis(true) + d);

		int day2 = currTime.month + 1;
		int date2 = currTime.monthDay;
		String timeWordThird = weatherNextNextValid ? String.format(dataShow, day2, date2,
				" ") + DisplayUtils.getTextByCode(context, (week + 2) % 7) : "";
		viewWeathers.setTextViewText(R.id.appwidgetDateThird, timeWordThird);

		viewWeathers.setTextViewText(
				R.id.appwidgetWeatherStatusAndDatatemperatureThird, weatherNextNextValid ? weatherNextNext
						.getForecastStatusOrDefault(null) : context
						.getResources().getString(
								R.string.no_data_temperature));

		viewWeathers.setTextViewText(R.id.appwidgetTemperatureThird, weatherNextNextValid ? weatherNextNext
				.getForecastTemperatureOrDefault(null) : "");
		
		
		
		WeatherDataInfo weatherNextNextNext = weatherNextNextValid ? weatherNextNext.getNextDayInfo() : null;
		boolean weatherNextNextNextValid = weatherNextNextNext != null;
		int currentNextNextNextWeatherCode = -1;
		if (weatherNextNextNextValid) {
			currentNextNextNextWeatherCode = weatherNextNextNext.getLiveStatusInt();
		}
		final int displayNextNextNextResId = WeatherIconMapper.getInstance().getCurrentIcon(currentNextNextNextWeatherCode);
		viewWeathers.setImageViewResource(
				R.id.appwidgetWeatherIconFourth, displayNextNextNextResId);

		// Third advance, three days ahead; from Friday (5) the weekday code is (5 + 3) % 7 = 1,
		// Monday.
		currTime.set(currTime.toMillis(true) + d);

		int day3 = currTime.month + 1;
		int date3 = currTime.monthDay;
		String timeWordFourth = weatherNextNextNextValid ? String.format(dataShow, day3,
				date3, " ") + DisplayUtils.getTextByCode(context, (week + 3) % 7) : "";
		viewWeathers.setTextViewText(R.id.appwidgetDateFourth, timeWordFourth);

		
		viewWeathers.setTextViewText(
				R.id.appwidgetWeatherStatusAndDatatemperatureFourth, weatherNextNextNextValid ? weatherNextNextNext
						.getForecastStatusOrDefault(null) : context
						.getResources().getString(
								R.string.no_data_temperature));

		
		viewWeathers.setTextViewText(R.id.appwidgetTemperatureFourth, weatherNextNextNextValid ? weatherNextNextNext
				.getForecastTemperatureOrDefault(null) : "");

		// buildEmptyRemoteViews does not set this calendar target, so only views with data carry
		// it.
		viewWeathers.setOnClickPendingIntent(R.id.appwidgetIconWD, getCalendarPendingIntent());

		return viewWeathers;
	}

	@Override
	protected ComponentName getWidgetComponent(Context context) {
		// Names this provider class, resolved against the given context.
		return new ComponentName(context, Widget41new.class);
	}

	@Override
	protected RemoteViews buildEmptyRemoteViews() {
		Context context = getContext();
		RemoteViews viewWeathers = new RemoteViews(context.getPackageName(),
				R.layout.appwidget_41new);
		// This one description fills every text slot, including city, date, status and
		// temperature, across all four cells.
		String desc = context.getString(R.string.appwidget_desc_placehold);

		int progress = R.drawable.placeholder; // 占位显示
		viewWeathers.setOnClickPendingIntent(R.id.appwidgetBottom, getSplashPendingIntent());

		
		// All four icon slots get the same placeholder drawable.
		viewWeathers.setImageViewResource(R.id.appwidgetWeatherIconFirst,
				progress);

		
		viewWeathers.setTextViewText(R.id.appwidgetDateFirst, desc);

		
		viewWeathers.setTextViewText(R.id.appwidgetCityAndTempFirst, desc);

	
		viewWeathers
				.setTextViewText(
						R.id.appwidgetWeatherStatusAndDatatemperatureFirst,
						desc);

	
		viewWeathers.setImageViewResource(R.id.appwidgetWeatherIconSecond,
				progress);

		
		viewWeathers.setTextViewText(R.id.appwidgetDateSecond, desc);

		viewWeathers.setTextViewText(R.id.appwidgetTemperatureSecond, desc);

		viewWeathers.setTextViewText(
				R.id.appwidgetWeatherStatusAndDatatemperatureSecond, desc);

	
		viewWeathers.setImageViewResource(R.id.appwidgetWeatherIconThird,
				progress);

	
		viewWeathers.setTextViewText(R.id.appwidgetDateThird, desc);

		
		viewWeathers.setTextViewText(R.id.appwidgetTemperatureThird, desc);

		viewWeathers.setTextViewText(
				R.id.appwidgetWeatherStatusAndDatatemperatureThird, desc);

	
		viewWeathers.setImageViewResource(R.id.appwidgetWeatherIconFourth,
				progress);

	
		viewWeathers.setTextViewText(R.id.appwidgetDateFourth, desc);

	
		viewWeathers.setTextViewText(R.id.appwidgetTemperatureFourth, desc);

	
		viewWeathers.setTextViewText(
				R.id.appwidgetWeatherStatusAndDatatemperatureFourth, desc);
		return viewWeathers;
	}

	@Override
	protected int getCellCount() {
		// Four cells, matching the four day columns filled in both build methods.
		return 4;
	}

}
