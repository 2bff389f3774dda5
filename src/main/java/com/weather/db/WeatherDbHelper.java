/*
 * The tables of weather.db as this package knows them. The program opens weather.db through one
 * helper, com.quarivan.library.db.WeatherDbHelper (schema version 12, a superset of these five
 * tables), and getInstance hands that one out; its init must run first.
 */
package com.weather.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weather.source.Logger;

public class WeatherDbHelper extends SQLiteOpenHelper {
   private static final String DB_NAME = "weather.db";
   private static final int DB_VERSION = 11;
   /**
    * Set once by init; later init calls keep the first instance and ignore their context.
    */
   private static WeatherDbHelper INSTANCE;
   private static final String TAG = "WeatherDBHelper";

   private WeatherDbHelper(Context context) {
      super(context, "weather.db", null, 11);
   }

   private static void createAll(SQLiteDatabase database) {
      AddedCityTable.getInstance().createTable(database);
      AqiTable.getInstance().createTable(database);
      WeatherIndexTable.getInstance().createTable(database);
      LiveWeatherTable.getInstance().createTable(database);
      ForecastTable.getInstance().createTable(database);
   }

   private static void dropAll(SQLiteDatabase database) {
      AqiTable.getInstance().dropTable(database);
      AddedCityTable.getInstance().dropTable(database);
      WeatherIndexTable.getInstance().dropTable(database);
      LiveWeatherTable.getInstance().dropTable(database);
      ForecastTable.getInstance().dropTable(database);
   }

   public static SQLiteOpenHelper getInstance() {
      return com.quarivan.library.db.WeatherDbHelper.getInstance();
   }

   public static void init(Context context) {
      if(INSTANCE == null) {
         INSTANCE = new WeatherDbHelper(context);
      }

   }

   @Override
   public void onCreate(SQLiteDatabase database) {
      Logger.logDebug("WeatherDBHelper", ">>>>>>>WeatherDBHelper>>>>>onCreate()");
      createAll(database);
   }

   @Override
   public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      super.onDowngrade(database, oldVersion, newVersion);
      Logger.logDebug("WeatherDBHelper", ">>>>>onDowngrade() from oldVersion " + oldVersion + "to newVersion " + newVersion);
      dropAll(database);
      createAll(database);
   }

   @Override
   public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      Logger.logDebug("WeatherDBHelper", ">>>>>onUpgrade() from oldVersion " + oldVersion + "to newVersion " + newVersion);
      // Tables are created only when the target version is 11. Opening an older file with this
      // helper calls here with newVersion 11, and any other target does nothing.
      if(newVersion == 11) {
         createAll(database);
      }

   }
}
