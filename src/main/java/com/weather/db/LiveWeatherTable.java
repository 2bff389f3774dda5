/*
 * Stores the current weather for a city in table weather_live and reads it back. Rows are keyed by
 * the city name passed through TranslatorManager.toChineseName, done the same way on insert and on
 * query so both sides agree on the key. insertLive turns a LiveWeatherInfo into ContentValues and
 * adds a row. queryLive rebuilds a LiveWeatherInfo, with its pre-warning when a warning message is
 * stored, and getColumns gives the schema that Table.createTable uses.
 */
package com.weather.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtatec.quarivan.business.translation.TranslatorManager;
import com.weather.model.LiveWeatherInfo;
import com.weather.model.PreWarningInfo;
import com.weather.source.DateUtils;
import com.weather.source.Logger;

import java.util.HashMap;

class LiveWeatherTable extends Table {
   /**
    * Column-name constants. The methods below repeat these values as string literals, so renaming
    * a column means changing both.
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
   public static final String HUMIDITY = "humidity";
   public static final String TABLE_NAME = "weather_live";
   public static final String TEMPERATURE = "temperature";
   private static final String TAG = "TableLiveData";
   public static final String WARNING_DATE = "warning_date";
   public static final String WARNING_LEVEL = "warning_level";
   public static final String WARNING_MSG = "warning_msg";
   public static final String WARNING_SORT = "warning_sort";
   public static final String WARNING_TITLE = "warning_title";
   /**
    * The constant's name and its stored column value differ. fillValues, queryLive and getColumns
    * all use the value "warning_update_ime", and it must stay identical in all three.
    */
   public static final String WARNING_UPDATE_TIME = "warning_update_ime";
   public static final String WEATHER_STATE = "weather_state";
   public static final String WIND_DIRECTION = "wind_direction";
   public static final String WIND_POWER = "wind_power";

   /**
    * Copies every live field into values. The six warning columns are written only when a
    * pre-warning exists, so a row without one has NULL in those columns.
    */
   private static void fillValues(LiveWeatherInfo info, ContentValues values) {
      values.put("city_name_id", TranslatorManager.getInstance().toChineseName(info.getCity()));
      values.put("date", info.getDate());
      values.put("wind_power", info.getWindPower());
      values.put("wind_direction", info.getWindDirection());
      values.put("temperature", info.getTemperature());
      values.put("weather_state", info.getWeatherStateName());
      values.put("humidity", info.getHumidity());
      PreWarningInfo warning = info.getPreWarning();
      if(warning != null) {
         values.put("warning_title", warning.getWarningTitle());
         values.put("warning_update_ime", warning.getWarningUpdateTime());
         values.put("warning_date", warning.getWarningDate());
         // Boxed to Integer so ContentValues stores it as a number for the INTEGER column.
         values.put("warning_level", Integer.valueOf(warning.getWarningLevel()));
         values.put("warning_sort", warning.getWarningSort());
         values.put("warning_msg", warning.getWarningMsg());
      }

   }

   public static LiveWeatherTable getInstance() {
      return DefaultTableHolder.instance;
   }

   /**
    * values is cleared first, so a caller can reuse one ContentValues across many inserts without
    * fields from an earlier row carrying over. Every call adds a new row and never replaces an
    * existing one. A null info is logged and skipped, and any insert exception is logged and
    * swallowed, so the caller is never told of a failure.
    */
   public static void insertLive(SQLiteDatabase database, LiveWeatherInfo info, ContentValues values) {
      if(info == null) {
         Logger.logDebug("TableLiveData", "info is null");
      } else {
         try {
            values.clear();
            fillValues(info, values);
            database.insert("weather_live", null, values);
         } catch (Exception e) {
            Logger.logDebug("TableLiveData", "insert error", e);
         }
      }

   }

   /**
    * Returns null for a null city, for no matching row, or on any exception, such as a missing
    * column that makes getColumnIndex return -1. The finally block closes the cursor on every
    * path, including the early returns.
    */
   public static LiveWeatherInfo queryLive(SQLiteDatabase database, String city) {
      if(city == null) {
         Logger.logDebug("TableLiveData", "city is null");
         return null;
      } else {
         String cityNameId = TranslatorManager.getInstance().toChineseName(city);
         String[] selectionArgs = new String[]{cityNameId};
         Cursor cursor = null;

         LiveWeatherInfo info;
         try {
            cursor = database.query("weather_live", null, "city_name_id=?", selectionArgs, null, null, null);
            // Only the first matching row is read, and the query sets no ordering.
            boolean hasRow = cursor.moveToFirst();
            if(!hasRow) {
               return null;
            } else {
               info = new LiveWeatherInfo();
               // The city is set from the caller's argument, not from the stored translated key,
               // so the caller gets back the name form it queried with.
               info.setCity(city);
               info.setDate(cursor.getString(cursor.getColumnIndex("date")));
               info.setHumidity(cursor.getString(cursor.getColumnIndex("humidity")));
               info.setTemperature(cursor.getString(cursor.getColumnIndex("temperature")));
               info.setWeatherState(cursor.getString(cursor.getColumnIndex("weather_state")));
               info.setWindDirection(cursor.getString(cursor.getColumnIndex("wind_direction")));
               info.setWindPower(cursor.getString(cursor.getColumnIndex("wind_power")));
               String warningMsg = cursor.getString(cursor.getColumnIndex("warning_msg"));
               // A pre-warning is rebuilt only when the stored message is non-empty per
               // DateUtils.isEmpty. Otherwise the info has no pre-warning, even if other warning
               // columns hold values.
               if(!DateUtils.isEmpty(warningMsg)) {
                  PreWarningInfo warning = new PreWarningInfo();
                  warning.setWarningTitle(cursor.getString(cursor.getColumnIndex("warning_title")));
                  warning.setWarningUpdateTime(cursor.getString(cursor.getColumnIndex("warning_update_ime")));
                  warning.setWarningDate(cursor.getString(cursor.getColumnIndex("warning_date")));
                  warning.setWarningLevel(cursor.getInt(cursor.getColumnIndex("warning_level")));
                  warning.setWarningSort(cursor.getString(cursor.getColumnIndex("warning_sort")));
                  warning.setWarningMsg(warningMsg);
                  info.setPreWarning(warning);
               }

               Logger.logDebug("TableLiveData", "info " + info);
            }
         } catch (Exception e) {
            Logger.logDebug("TableLiveData", "query error", e);
            return null;
         } finally {
            if(cursor != null) {
               cursor.close();
            }

         }

         return info;
      }
   }

   @Override
   public HashMap getColumns() {
      // Twenty-eight columns: an autoincrementing _id key, the city key, the date and five weather
      // fields, six warning fields, and data1 to data14.
      HashMap columns = new HashMap(28);
      columns.put("_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
      columns.put("city_name_id", "TEXT");
      columns.put("date", "TEXT");
      columns.put("wind_power", "TEXT");
      columns.put("wind_direction", "TEXT");
      columns.put("temperature", "TEXT");
      columns.put("weather_state", "TEXT");
      columns.put("humidity", "TEXT");
      columns.put("warning_title", "TEXT");
      columns.put("warning_update_ime", "TEXT");
      columns.put("warning_date", "TEXT");
      columns.put("warning_level", "INTEGER");
      columns.put("warning_sort", "TEXT");
      columns.put("warning_msg", "TEXT");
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
      return "weather_live";
   }
}
