/*
 * Keeps a city's forecast entries in weather_forecast, one row per entry, keyed by the city name
 * passed through LocalizedNameManager. insertForecast writes one ForecastInfo at a time through a reused
 * ContentValues. queryForecast walks every matching row and rebuilds a list of ForecastInfo in the
 * order SQLite returns them. Rows carry an autoincrement _id, and nothing makes city plus date
 * unique, so inserting again for a city adds more rows. getFields feeds AbstractTable.createTable,
 * and TableForecastHolder keeps the single instance.
 */
package com.quarivan.library.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarivan.library.bean.ForecastInfo;
import com.quarivan.library.data.LogUtil;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;

import java.util.ArrayList;
import java.util.HashMap;

class TableForecast extends AbstractTable {

	private static final String TAG = "TableForecast";

	public static final String TABLE_NAME = "weather_forecast";

	public static final String DATE = "date";

	public static final String WIND_POWER = "wind_power";

	public static final String WIND_DIRECTION = "wind_direction";

	public static final String TEMPERATURE = "temperature";

	public static final String WEATHER_STATE = "weather_state";

	public static final String DATA11 = "data11";

	public static final String DATA12 = "data12";

	public static final String DATA13 = "data13";

	public static final String DATA14 = "data14";

	public static final String DATA9 = "data9";

	public static final String DATA10 = "data10";

	public static final String CITY_NAME_ID = "city_name_id";

	public static final String DATA1 = "data1";

	public static final String DATA2 = "data2";

	public static final String DATA3 = "data3";

	public static final String DATA4 = "data4";

	public static final String DATA5 = "data5";

	public static final String DATA6 = "data6";

	public static final String DATA7 = "data7";

	public static final String DATA8 = "data8";

	public static void insertForecast(SQLiteDatabase db, ForecastInfo forecastInfo, ContentValues values) {
		if (forecastInfo == null) {
			LogUtil.debug(TAG, "ForecastInfo is null");
		} else {
			try {
				// Clearing drops keys left in the shared values by an earlier fill, so only this
				// forecast's columns are inserted.
				values.clear();
				fillValues(forecastInfo, values);
				db.insert(TABLE_NAME, null, values);
			} catch (Exception e) {
				LogUtil.error(TAG, "insert error", e);
			}
		}
	}

	private static void fillValues(ForecastInfo forecastInfo, ContentValues values) {
		// The same translation that queryForecast applies is used here, so a forecast written for
		// a city string is found again by that string.
		values.put(CITY_NAME_ID, LocalizedNameManager.getInstance().translateSavedCityName(forecastInfo.getCity()));
		values.put(DATE, forecastInfo.getDate());
		values.put(WIND_POWER, forecastInfo.getWindPower());
		values.put(WIND_DIRECTION, forecastInfo.getWindDirection());
		// The raw weather state is what gets stored, and queryForecast passes this stored text to
		// setWeatherState.
		values.put(WEATHER_STATE, forecastInfo.getWeatherStateRaw());
		values.put(TEMPERATURE, forecastInfo.getTemperature());
	}

	/**
	 * Returns null for a null city or when the query throws, and an empty list when no row
	 * matches. For example, three stored rows for a city give a three-element list in cursor
	 * order.
	 */
	public static ArrayList queryForecast(SQLiteDatabase db, String city) {
		ArrayList<ForecastInfo> forecastArray = null;
		if (city == null) {
			LogUtil.debug(TAG, "city is null");
		} else {
			String realCity = LocalizedNameManager.getInstance().translateSavedCityName(city);
			String[] args = { realCity };
			Cursor cursor = null;

			try {
				cursor = db.query(TABLE_NAME, null, CITY_NAME_ID + "=?", args, null, null, null);
				// The list is created before the loop, so a city with no rows yields an empty list
				// rather than null.
				forecastArray = new ArrayList<ForecastInfo>();
				// On an empty cursor moveToFirst leaves it after the last row, so isAfterLast is
				// true at once and the body never runs.
				for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
					ForecastInfo forecast = new com.quarivan.library.info.ForecastEntry();
					// Each entry gets the caller's untranslated city, not the stored key.
					forecast.setCity(city);

					int forecastDateValue = cursor.getColumnIndex(DATE);
					forecast.setDate(cursor.getString(forecastDateValue));

					int temperature = cursor.getColumnIndex(TEMPERATURE);
					forecast.setTemperature(cursor.getString(temperature));

					int weatherSateValue = cursor.getColumnIndex(WEATHER_STATE);
					forecast.setWeatherState(cursor.getString(weatherSateValue));

					int windDirection = cursor.getColumnIndex(WIND_DIRECTION);
					forecast.setWindDirection(cursor.getString(windDirection));

					int windPowerValue = cursor.getColumnIndex(WIND_POWER);
					forecast.setWindPower(cursor.getString(windPowerValue));
					LogUtil.debug(TAG, "info " + forecast);
					forecastArray.add(forecast);
				}
			} catch (Exception e) {
				LogUtil.error(TAG, "query error", e);
				// Set back to null so a list filled only partway before an error is never
				// returned.
				forecastArray = null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
		return forecastArray;
	}

	public static TableForecast getInstance() {
		return TableForecastHolder.FORECAST_INSTANCE;
	}

	@Override
	public HashMap getFields() {
		// All value columns are TEXT, so date and temperature come back as exactly the strings
		// that were stored.
		HashMap<String, String> hashMap = new HashMap<String, String>(21);
		hashMap.put("_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
		hashMap.put(CITY_NAME_ID, "TEXT");
		hashMap.put(DATE, "TEXT");
		hashMap.put(WIND_POWER, "TEXT");
		hashMap.put(WIND_DIRECTION, "TEXT");
		hashMap.put(TEMPERATURE, "TEXT");
		hashMap.put(WEATHER_STATE, "TEXT");
		hashMap.put(DATA1, "TEXT");
		hashMap.put(DATA2, "TEXT");
		hashMap.put(DATA3, "TEXT");
		hashMap.put(DATA4, "TEXT");
		hashMap.put(DATA5, "TEXT");
		hashMap.put(DATA6, "TEXT");
		hashMap.put(DATA7, "TEXT");
		hashMap.put(DATA8, "TEXT");
		hashMap.put(DATA9, "TEXT");
		hashMap.put(DATA10, "TEXT");
		hashMap.put(DATA11, "TEXT");
		hashMap.put(DATA12, "TEXT");
		hashMap.put(DATA13, "TEXT");
		hashMap.put(DATA14, "TEXT");
		return hashMap;
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

}
