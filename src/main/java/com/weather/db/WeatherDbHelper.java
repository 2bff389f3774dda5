/*
 * Opens weather.db at schema version 11 through SQLiteOpenHelper and creates the five tables from
 * their Table subclasses. init makes one process-wide instance and getInstance hands it out. init
 * must therefore run before any call to getInstance, which otherwise returns null.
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

   public static WeatherDbHelper getInstance() {
      return INSTANCE;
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
