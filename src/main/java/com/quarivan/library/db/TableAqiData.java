/*
 * Stores air-quality readings per city in weather_aqi. insertAqi copies an AqiInfo's index value,
 * description, pollutant values and advice id into a reused ContentValues and inserts it, and
 * queryAqi reads them back into a new AqiInfo. Both key rows by the city name passed through
 * LocalizedNameManager, so the same city string writes and finds the same rows. Rows get an
 * autoincrement _id, and city_name_id has no unique constraint, so repeated inserts for a city add
 * rows instead of conflicting. getFields feeds AbstractTable.createTable, and TableAqiDataHolder
 * keeps the single instance.
 */
package com.quarivan.library.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarivan.library.info.AqiInfo;
import com.quarivan.library.data.LogUtil;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;

import java.util.HashMap;

class TableAqiData extends AbstractTable {

	private static final String TAG = "TableAqiData";

	public static final String TABLE_NAME = "weather_aqi";

	public static final String AQI_DESCRIPTION = "aqi_description";

	public static final String AQI_VALUE = "aqi_value";

	public static final String PM_25 = "pm_25";

	public static final String PM_10 = "pm_10";

	public static final String NO2 = "no2";

	public static final String SO2 = "so2";

	public static final String CO = "co";

	public static final String O3 = "o3";

	public static final String ADVISE_ID = "advise_id";

	public static final String DATE = "date";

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

	public static void insertAqi(SQLiteDatabase db, AqiInfo aqiInfo, ContentValues values) {
		if (aqiInfo == null) {
			LogUtil.debug(TAG, "AQIInfo is null");
		} else {
			try {
				// Clearing first stops keys left in the shared values by an earlier fill from
				// being written into this row.
				values.clear();
				fillValues(aqiInfo, values);
				db.insert(TABLE_NAME, null, values);
			} catch (Exception e) {
				LogUtil.error(TAG, "insert error", e);
			}
		}
	}

	private static void fillValues(AqiInfo aqiInfo, ContentValues values) {
		// The city is translated before it is stored so it matches the translated key that
		// queryAqi searches with.
		values.put(CITY_NAME_ID, LocalizedNameManager.getInstance().translateSavedCityName(aqiInfo.getCity()));
		values.put(AQI_VALUE, aqiInfo.getAqiVal());
		values.put(AQI_DESCRIPTION, aqiInfo.getAqiDescription());
		values.put(PM_25, aqiInfo.getPm25Val());
		values.put(PM_10, aqiInfo.getPm10Val());
		values.put(NO2, aqiInfo.getNo2Value());
		values.put(SO2, aqiInfo.getSo2Value());
		values.put(CO, aqiInfo.getCoValue());
		values.put(O3, aqiInfo.getO3Value());
		values.put(ADVISE_ID, aqiInfo.getId());
	}

	/**
	 * Returns null for a null city, when no row matches, or on any error. Otherwise only the first
	 * matching row is read, so when a city has several stored readings, the result is whichever
	 * row SQLite returns first.
	 */
	public static AqiInfo queryAqi(SQLiteDatabase db, String city) {
		AqiInfo info = null;
		if (city == null) {
			LogUtil.debug(TAG, "city is null");
		} else {
			String realCity = LocalizedNameManager.getInstance().translateSavedCityName(city);
			String[] args = { realCity };

			Cursor cursor = null;

			try {
				cursor = db.query(TABLE_NAME, null, CITY_NAME_ID + "=?", args, null, null, null);

				// moveToFirst is false on an empty cursor, which leaves info null for a city with
				// no stored reading.
				if (cursor.moveToFirst()) {
					info = new AqiInfo();
					// The caller's untranslated city is set, not the stored key, so the caller
					// gets back the name it asked with.
					info.setCity(city);
					int aqiValue = cursor.getColumnIndex(AQI_VALUE);
					info.setAqiVal(cursor.getString(aqiValue));

					int aqiDescriptionValue = cursor.getColumnIndex(AQI_DESCRIPTION);
					info.setAqiDescription(cursor.getString(aqiDescriptionValue));

					int pmValue = cursor.getColumnIndex(PM_25);
					info.setPm25Val(cursor.getString(pmValue));

					int pmTenValue = cursor.getColumnIndex(PM_10);
					info.setPm10Val(cursor.getString(pmTenValue));

					int no2nValue = cursor.getColumnIndex(NO2);
					info.setNo2Value(cursor.getString(no2nValue));

					int so2Value = cursor.getColumnIndex(SO2);
					info.setSo2Value(cursor.getString(so2Value));

					int coValue = cursor.getColumnIndex(CO);
					info.setCoValue(cursor.getString(coValue));

					int oValue = cursor.getColumnIndex(O3);
					info.setO3Value(cursor.getString(oValue));

					int adviseId = cursor.getColumnIndex(ADVISE_ID);
					info.setId(cursor.getString(adviseId));
					LogUtil.debug(TAG, "info " + info);
				}
			} catch (Exception e) {
				// Resetting to null means a partly filled AqiInfo is never returned after a
				// failure.
				LogUtil.error(TAG, "query error", e);
				info = null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return info;
	}

	public static TableAqiData getInstance() {
		return TableAqiDataHolder.AQI_INSTANCE;
	}

	@Override
	public HashMap getFields() {
		// Every value column is TEXT, so numeric readings such as PM2.5 round-trip as strings
		// through getString.
		HashMap<String, String> hashMap = new HashMap<String, String>(22);
		hashMap.put("_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
		hashMap.put(CITY_NAME_ID, "TEXT");
		hashMap.put(AQI_VALUE, "TEXT");
		hashMap.put(AQI_DESCRIPTION, "TEXT");
		hashMap.put(PM_25, "TEXT");
		hashMap.put(PM_10, "TEXT");
		hashMap.put(NO2, "TEXT");
		hashMap.put(SO2, "TEXT");
		hashMap.put(CO, "TEXT");
		hashMap.put(O3, "TEXT");
		hashMap.put(ADVISE_ID, "TEXT");
		hashMap.put(DATE, "TEXT");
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
		return hashMap;
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}
}
