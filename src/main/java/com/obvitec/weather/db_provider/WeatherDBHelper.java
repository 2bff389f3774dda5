/*
 * Creates and upgrades the SQLite weather table for the provider. onCreate runs the full create
 * statement, and onUpgrade hands the old and new versions to migrate. migrate adds only the
 * columns each older schema lacks, resets status3 and the warning columns where needed, and drops
 * and recreates the table for any version pair it does not list. Both callbacks catch and log
 * exceptions instead of rethrowing them.
 */
package com.obvitec.weather.db_provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class WeatherDBHelper extends SQLiteOpenHelper {
	private static final String TAG = "Weather_WeatherDBHelper";

	/**
	 * Current schema: the column names must match WeatherContract, and any column added here also
	 * needs an ALTER branch in migrate for databases already on disk.
	 */
	private static final String CREATE_TABLE_SQL = "create table weather("
			+ "_id integer primary key autoincrement, "
			+ "date TEXT,week INTEGER,updatetime TEXT,city TEXT,"
			+ "status TEXT,status1 TEXT,status2 TEXT,status3 TEXT,direction1 TEXT,"
			+ "direction2 TEXT,description1 TEXT,description2 TEXT,"
			+ "power TEXT,power1 TEXT,power2 TEXT,temperature TEXT,"
			+ "temperature1 INTEGER,temperature2 INTEGER,tgd1 TEXT,tgd2 TEXT,"
			+ "zwx TEXT,zwx_s TEXT,zwx_l TEXT,chy TEXT,chy_l TEXT,"
			+ "chy_shuoming TEXT," + "last_update TEXT,next_time TEXT,"
			+ "max_delay TEXT,error INTEGER,shidu TEXT,"
			+ "warning_title TEXT,warning_date TEXT,warning_level INTEGER,"
			+ "warning_update TEXT,warning_sort TEXT," + "aqiDec TEXT,"
			+ "aqiVal TEXT,pm25Val TEXT,warning_msg TEXT);";

	public WeatherDBHelper(Context context) {
		this(context, WeatherConstants.DATABASE_NAME, null,
				WeatherConstants.DATABASE_VERSION);
	}

	public WeatherDBHelper(Context context, String name,
			SQLiteDatabase.CursorFactory cursorFactory, int version) {
		super(context, name, cursorFactory, version);
	}

	/**
	 * Each branch handles one exact old/new version pair, and its ALTER statements add columns
	 * without a declared type. For 3 to 6, it adds warning_sort, aqiDec, aqiVal, pm25Val,
	 * warning_msg and status3, sets status3 to 0 in every row, then nulls four warning columns.
	 */
	private void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 2 lacks all nine warning and air-quality columns; the added ones start as NULL,
		// so nothing is cleared.
		if (oldVersion == 2 && newVersion == 5) {
			Log.d(TAG, "oldVersion == 2 && newVersion == 5");

			db.execSQL("ALTER TABLE weather add column warning_title");
			db.execSQL("ALTER TABLE weather add column warning_date");
			db.execSQL("ALTER TABLE weather add column warning_level");
			db.execSQL("ALTER TABLE weather add column warning_update");
			db.execSQL("ALTER TABLE weather add column warning_sort");
			db.execSQL("ALTER TABLE weather add column aqiDec");
			db.execSQL("ALTER TABLE weather add column aqiVal");
			db.execSQL("ALTER TABLE weather add column pm25Val");
			db.execSQL("ALTER TABLE weather add column warning_msg");
		} else if (oldVersion == 3 && newVersion == 5) {
			Log.d(TAG, "oldVersion == 3 && newVersion == 5");

			db.execSQL("ALTER TABLE weather add column warning_sort");
			db.execSQL("ALTER TABLE weather add column aqiDec");
			db.execSQL("ALTER TABLE weather add column aqiVal");
			db.execSQL("ALTER TABLE weather add column pm25Val");
			db.execSQL("ALTER TABLE weather add column warning_msg");

			clearWarningFields(db);
		} else if (oldVersion == 4 && newVersion == 5) {
			db.execSQL("ALTER TABLE weather add column warning_msg");

			clearWarningFields(db);
		}
		else if (oldVersion == 2 && newVersion == 6) {
			Log.d(TAG, "oldVersion == 2 && newVersion == 6");

			db.execSQL("ALTER TABLE weather add column warning_title");
			db.execSQL("ALTER TABLE weather add column warning_date");
			db.execSQL("ALTER TABLE weather add column warning_level");
			db.execSQL("ALTER TABLE weather add column warning_update");
			db.execSQL("ALTER TABLE weather add column warning_sort");
			db.execSQL("ALTER TABLE weather add column aqiDec");
			db.execSQL("ALTER TABLE weather add column aqiVal");
			db.execSQL("ALTER TABLE weather add column pm25Val");
			db.execSQL("ALTER TABLE weather add column warning_msg");
			
			db.execSQL("ALTER TABLE weather add column status3");
			// Rows that predate status3 get 0 instead of NULL.
			db.execSQL("UPDATE weather SET status3=0");
		} else if (oldVersion == 3 && newVersion == 6) {
			Log.d(TAG, "oldVersion == 3 && newVersion == 6");

			db.execSQL("ALTER TABLE weather add column warning_sort");
			db.execSQL("ALTER TABLE weather add column aqiDec");
			db.execSQL("ALTER TABLE weather add column aqiVal");
			db.execSQL("ALTER TABLE weather add column pm25Val");
			db.execSQL("ALTER TABLE weather add column warning_msg");
			
			db.execSQL("ALTER TABLE weather add column status3");
			db.execSQL("UPDATE weather SET status3=0");

			clearWarningFields(db);
		} else if (oldVersion == 4 && newVersion == 6) {
			Log.d(TAG, "oldVersion == 4 && newVersion == 6");

			db.execSQL("ALTER TABLE weather add column warning_msg");
			
			db.execSQL("ALTER TABLE weather add column status3");
			db.execSQL("UPDATE weather SET status3=0");

			clearWarningFields(db);
		} else if (oldVersion == 5 && newVersion == 6) {
			Log.d(TAG, "oldVersion == 5 && newVersion == 6");

			db.execSQL("ALTER TABLE weather add column status3");
			db.execSQL("UPDATE weather SET status3=0");

			clearWarningFields(db);
		}
		else {
			// Unknown upgrade path: rebuild the table from scratch
			db.execSQL("DROP TABLE IF EXISTS weather");
			// Any pair not listed, such as 1 to 6, lands here, and every stored row is discarded.
			createTable2(db);
		}
	}
	
	private void createTable2(SQLiteDatabase db) {
		Log.d(TAG, ">>>>>>>SQLiteOpenHelper>>>>>createTable()");
		db.execSQL(CREATE_TABLE_SQL);
	}
	
	/**
	 * Nulls the title, date, level and update warning columns in every row; warning_sort and
	 * warning_msg are left untouched.
	 */
	private void clearWarningFields(SQLiteDatabase db) {
		db.execSQL("UPDATE weather SET " + WeatherContract.WARNING_TITLE
				+ "=NULL");
		db.execSQL("UPDATE weather SET " + WeatherContract.WARNING_DATE
				+ "=NULL");
		db.execSQL("UPDATE weather SET " + WeatherContract.WARNING_LEVEL
				+ "=NULL");
		db.execSQL("UPDATE weather SET " + WeatherContract.WARNING_UPDATE
				+ "=NULL");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(TAG, ">>>>>>>SQLiteOpenHelper>>>>>onCreate()");
		
		// A failed create is only printed; the exception does not reach SQLiteOpenHelper, which
		// then treats the database as created.
		try {
			createTable2(db);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(TAG, ">>>>>>>SQLiteOpenHelper>>>>>onUpgrade()");

		// A failed migration is likewise only logged, so SQLiteOpenHelper still records newVersion
		// and does not retry that migration on the next open.
		try {
			migrate(db, oldVersion, newVersion);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG, "Error", e);
		}
	}
}
