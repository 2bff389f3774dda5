/*
 * Stores forecast rows for cities in table weather_forecast and reads them back as a list of
 * ForecastInfo. As in the live table, the key column holds TranslatorManager.toChineseName of the
 * city on both insert and query. insertForecast adds one row per call, and queryForecast returns
 * every row for a city in cursor order, which WeatherAssembler then matches to days.
 */
package com.weather.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtatec.quarivan.business.translation.TranslatorManager;
import com.weather.model.ForecastInfo;
import com.weather.source.Logger;

import java.util.ArrayList;
import java.util.HashMap;

class ForecastTable extends Table {
   /**
    * Column-name constants. The methods use matching string literals, so both must change
    * together.
    */
   public static final String CITY_NAME_ID = "city_name_id";
   public static final String DATA1 = "data1";
   public static final String DATA10 = "data10";
   public static final String DATA11 = "data11";
   public static final String DATA12 = "data12";
   public static final String DATA13 = "data13";
   public static final String DATA14 = "data14";
   public static final String DATA2 = "data2";
   public static final String DATA3 = "data3";
   public static final String DATA4 = "data4";
   public static final String DATA5 = "data5";
   public static final String DATA6 = "data6";
   public static final String DATA7 = "data7";
   public static final String DATA8 = "data8";
   public static final String DATA9 = "data9";
   public static final String DATE = "date";
   public static final String TABLE_NAME = "weather_forecast";
   public static final String TEMPERATURE = "temperature";
   private static final String TAG = "TableForecast";
   public static final String WEATHER_STATE = "weather_state";
   public static final String WIND_DIRECTION = "wind_direction";
   public static final String WIND_POWER = "wind_power";

   /**
    * Writes the translated city key, the date and four weather fields; the data1 to data14 columns
    * are left NULL in the inserted row.
    */
   private static void fillValues(ForecastInfo info, ContentValues values) {
      values.put("city_name_id", TranslatorManager.getInstance().toChineseName(info.getCity()));
      values.put("date", info.getDate());
      values.put("wind_power", info.getWindPower());
      values.put("wind_direction", info.getWindDirection());
      values.put("weather_state", info.getWeatherState());
      values.put("temperature", info.getTemperature());
   }

   public static ForecastTable getInstance() {
      return ForecastTableHolder.INSTANCE;
   }

   /**
    * Clears values first so one ContentValues can be reused. Each call appends a new row, so
    * repeated inserts for the same city and date leave duplicate rows, and queryForecast returns
    * them together. A null info and insert failures are only logged.
    */
   public static void insertForecast(SQLiteDatabase database, ForecastInfo info, ContentValues values) {
      if(info == null) {
         Logger.logDebug("TableForecast", "ForecastInfo is null");
      } else {
         try {
            values.clear();
            fillValues(info, values);
            database.insert("weather_forecast", null, values);
         } catch (Exception e) {
            Logger.logDebug("TableForecast", "insert error", e);
         }
      }

   }

   /**
    * Returns null for a null city or on any exception. It returns an empty list when no row
    * matches, because on an empty cursor isAfterLast is already true and the loop body never runs.
    * The finally block always closes the cursor.
    */
   public static ArrayList queryForecast(SQLiteDatabase database, String city) {
      if(city == null) {
         Logger.logDebug("TableForecast", "city is null");
         return null;
      } else {
         String cityNameId = TranslatorManager.getInstance().toChineseName(city);
         String[] selectionArgs = new String[]{cityNameId};
         Cursor cursor = null;

         try {
            cursor = database.query("weather_forecast", null, "city_name_id=?", selectionArgs, null, null, null);
            ArrayList forecasts = new ArrayList();

            // Each row becomes its own ForecastInfo, so the list holds one entry per stored row.
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
               ForecastInfo info = new ForecastInfo();
               // The city comes from the argument, not from the stored translated key.
               info.setCity(city);
               info.setDate(cursor.getString(cursor.getColumnIndex("date")));
               info.setTemperature(cursor.getString(cursor.getColumnIndex("temperature")));
               info.setWeatherState(cursor.getString(cursor.getColumnIndex("weather_state")));
               info.setWindDirection(cursor.getString(cursor.getColumnIndex("wind_direction")));
               info.setWindPower(cursor.getString(cursor.getColumnIndex("wind_power")));
               Logger.logDebug("TableForecast", "info " + info);
               forecasts.add(info);
            }

            return forecasts;
         } catch (Exception e) {
            Logger.logDebug("TableForecast", "query error", e);
            return null;
         } finally {
            if(cursor != null) {
               cursor.close();
            }

         }
      }
   }

   @Override
   public HashMap getColumns() {
      // Twenty-one columns: _id as an autoincrementing primary key, the city key, the date, four
      // weather fields, and data1 to data14.
      HashMap columns = new HashMap(21);
      columns.put("_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
      columns.put("city_name_id", "TEXT");
      columns.put("date", "TEXT");
      columns.put("wind_power", "TEXT");
      columns.put("wind_direction", "TEXT");
      columns.put("temperature", "TEXT");
      columns.put("weather_state", "TEXT");
      columns.put("data1", "TEXT");
      columns.put("data2", "TEXT");
      columns.put("data3", "TEXT");
      columns.put("data4", "TEXT");
      columns.put("data5", "TEXT");
      columns.put("data6", "TEXT");
      columns.put("data7", "TEXT");
      columns.put("data8", "TEXT");
      columns.put("data9", "TEXT");
      columns.put("data10", "TEXT");
      columns.put("data11", "TEXT");
      columns.put("data12", "TEXT");
      columns.put("data13", "TEXT");
      columns.put("data14", "TEXT");
      return columns;
   }

   @Override
   public String getTableName() {
      return "weather_forecast";
   }
}
