package com.quarivan.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtatec.quarivan.application.AppDataHolder;

/**
 * Class that implements SQLiteOpenHelper methods.
 *
 * @see android.database.sqlite.SQLiteOpenHelper
 */
public class WeatherDbHelper extends SQLiteOpenHelper {

    /**
     * Set once by init and returned as-is by getInstance, so every caller must run init before
     * touching the database.
     */
    private static WeatherDbHelper instance;

    // DB info
    private static final String DATABASE_NAME = "weather.db";
    // WeatherDB version.
    private static final int DB_VERSION = 12;


    /**
     * Used both for a fresh database and for upgrades from versions before 11, where all eight
     * tables are created.
     */
    private static void createTables(SQLiteDatabase db) {
        // Create all tables
        TableAddedCities.getInstance().createTable(db);
        TableAqiData.getInstance().createTable(db);
        IndexTable.getInstance().createTable(db);
        LiveTable.getInstance().createTable(db);
        TableForecast.getInstance().createTable(db);
        Table24Hours.getInstance().createTable(db);
        CityInfoTable.getInstance().createTable(db);
        TableAdInfo.getInstance().createTable(db);
    }

    private static void dropTables(SQLiteDatabase db) {
        // Drop table AQI
        TableAqiData.getInstance().dropTable(db);
        // Drop table CITY
        TableAddedCities.getInstance().dropTable(db);
        // Drop all indexes
        IndexTable.getInstance().dropTable(db);
        // Drop table live
        LiveTable.getInstance().dropTable(db);
        // Drop table forecast
        TableForecast.getInstance().dropTable(db);
        // Drop table Hourly
        Table24Hours.getInstance().dropTable(db);
        // Drop table CityInfo
        CityInfoTable.getInstance().dropTable(db);
        TableAdInfo.getInstance().dropTable(db);
    }

    /**
     * Only the first call builds the helper; later calls keep that instance even if given a
     * different context.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new WeatherDbHelper(context);
        }
    }

    public static WeatherDbHelper getInstance() {
        return instance;
    }

    private WeatherDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The base class implementation throws, so it is not called; the tables are dropped and
        // rebuilt at this version instead.
        dropTables(db);
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases older than version 11 get the full table set. From 11, only the hourly and
        // city-info and cache tables are added, and only when the target is 12.
        if (oldVersion < 11) {
            createTables(db);
        } else if (newVersion == 12) {
            Table24Hours.getInstance().createTable(db);
            CityInfoTable.getInstance().createTable(db);
            TableAdInfo.getInstance().createTable(db);
            // Sets the upgrade flag on the shared app data, and only on the 11-to-12 path.
            AppDataHolder.getInstance().setDbUpgradeDone(true);
        }
    }
}
