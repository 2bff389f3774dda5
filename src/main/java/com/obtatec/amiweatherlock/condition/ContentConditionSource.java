/*
 * Reads the current weather from a content provider under this app's own package authority and
 * maps the first row into a WeatherCondition. The city argument is ignored. An empty cursor or any
 * failure yields null, which callers treat as a failed load. Parsing also filters the output: wind
 * advice is kept only when the live wind grade passes a localized threshold, and umbrella advice
 * is dropped when it contains a localized phrase.
 */
package com.obtatec.amiweatherlock.condition;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.obtatec.amiweatherlock.R;
import com.obtatec.amiweatherlock.framework.AppContext;
import com.obtatec.amiweatherlock.framework.Logger;

public class ContentConditionSource extends ConditionSource {
	private static final String TAG = "SharedAppData";
	
	@Override
	protected String getCity() {
		return null;
	}	
	
	@Override
	protected WeatherCondition queryCondition(String city) {
		ContentResolver resolver = AppContext.mAppContext.getContentResolver();
		return queryFromResolver(resolver);
	}

	private WeatherCondition queryFromResolver(ContentResolver resolver) {
		Logger.d(TAG, "query queryWeatherInfo ");
		Cursor cursor = null;
		// The authority is this app's package name, not the one in WeatherContract, although the
		// path is the same.
		String queryUri = "content://" + AppContext.mAppContext.getPackageName()
				+ "/open_query_weather_uncase_language";
		Uri uri = Uri.parse(queryUri);
		try {
			 // Null projection, selection and sort order request all columns of all rows.
			 cursor = resolver.query(uri, null, null, null, null);
			 if (cursor != null && cursor.moveToFirst()) {
				 return parseCursor(cursor);
			 } 
			 return null;
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	private WeatherCondition parseCursor(Cursor cursor) {
		// Columns are looked up by name, so the provider's column order does not matter.
		int city = cursor.getColumnIndex(WeatherContract.CITY);
		int liveState = cursor.getColumnIndex(WeatherContract.LIVE_STATE);
		int liveTemperature = cursor.getColumnIndex(WeatherContract.LIVE_TEMPERATURE);
		int temperatureUnit = cursor.getColumnIndex(WeatherContract.TEMPERATURE_UNIT);
		int updateDate = cursor.getColumnIndex(WeatherContract.UPDATE_DATE);
		int liveStateInt = cursor.getColumnIndex(WeatherContract.LIVE_STATE_INT);

		int prewarning = cursor.getColumnIndex(WeatherContract.PREWARNING);
		int windpowerAdvise = cursor.getColumnIndex(WeatherContract.WINDPOWER_ADVISE);
		int liveWindGrade = cursor.getColumnIndex(WeatherContract.LIVE_WIND_GRADE);
		int umbrellaAdvise = cursor.getColumnIndex(WeatherContract.UMBRELLA_ADVISE);
		WeatherCondition weatherInfo = new WeatherCondition();
        weatherInfo.setCondition(cursor.getString(liveState));
        //天气数据库中温度字段为空时会直接抛出一个运行时异常------下面这个try-catch代码块为安全校验代码------
        try {
        	 weatherInfo.setTemperature(Integer.parseInt(cursor.getString(liveTemperature)));
		} catch (Exception e) {
			// A temperature of 0 therefore also stands for an unparseable value such as "23.5" or
			// an empty string.
			weatherInfo.setTemperature(0);
		}
       
        weatherInfo.setTempUnit(cursor.getString(temperatureUnit));
        weatherInfo.setUpdateTime(cursor.getString(updateDate));
        weatherInfo.setLiveStateInt(cursor.getInt(liveStateInt));
        String cityName = cursor.getString(city);
        // Keeps only the text before the first dash, e.g. "A-B" gives "A"; a null city column
        // leaves the city unset.
        if (cityName != null)
            weatherInfo.setCity(cityName.split("-")[0]);
		// Both strings come from resources, so the wind threshold and the umbrella phrase change
		// with the device language.
		String languageA = AppContext.mAppContext.getString(R.string.language_a);
		String languageFacileA = AppContext.mAppContext.getString(R.string.language_facile_A);
        weatherInfo.setAlertWeather(cursor.getString(prewarning));
		String liveGradeWind = cursor.getString(liveWindGrade);
		// A null, empty or non-digit-leading grade leaves windPower unset.
		if (liveGradeWind != null && !"".equals(liveGradeWind) && Character.isDigit(liveGradeWind.charAt(0))) {
			String windGrade = liveGradeWind;
			// More leading digits is the higher grade, e.g. "10" against "5"; grades with as many
			// digits compare as strings.
			int digits = leadingDigitCount(windGrade) - leadingDigitCount(languageA);
			// For example, with a threshold of "6", grade "7" passes by string order and "12"
			// passes by its extra digit, but "6" itself does not.
			if (digits > 0 || digits == 0 && windGrade.compareTo(languageA) > 0)
				weatherInfo.setWindPower(cursor.getString(windpowerAdvise));
		}
		String umbrella = cursor.getString(umbrellaAdvise);
		// When the advice contains the localized phrase, umbrella stays null.
		if (!umbrella.contains(languageFacileA))
			weatherInfo.setUmbrella(umbrella);
        return weatherInfo;
	}

	/**
	 * Counts digits from the start of text up to the first non-digit; for example "12km" gives 2
	 * and "" gives 0.
	 */
	private static int leadingDigitCount(String text) {
		int count = 0;
		while (count < text.length() && Character.isDigit(text.charAt(count)))
			count++;
		return count;
	}

	
}
