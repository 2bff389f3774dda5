/*
 * Creates and migrates the SQLite table weather in the file weather.db, which the default
 * constructor opens at schema version 11. SQLiteOpenHelper calls onCreate for a new file and
 * onUpgrade when the stored version is lower, and both pass their work to createTable or migrate
 * and discard any exception. migrate picks one branch from the exact old and new pair and calls a
 * chain of helpers, where each helper adds a group of columns and then calls the next group, so a
 * newer starting version runs a shorter tail of the same chain. A pair with no branch drops the
 * table and rebuilds it from CREATE_TABLE_SQL, losing the stored rows.
 */
package com.obtatec.quarivan.db_provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtatec.quarivan.framework.AppConfig;

/**
 * 创建天气数据库和表
 */
public class WeatherDBHelper extends SQLiteOpenHelper {

    private static final String TAG = "Weather_WeatherDBHelper";

    /**
     * Schema used for fresh installs and for rebuilds. A migrated table and a new table only end
     * with the same column names if this list matches the columns the migration chain adds. Types
     * are declared here, while the ALTER statements below add untyped columns, which SQLite
     * accepts.
     */
    private static final String CREATE_TABLE_SQL = "create table weather(_id integer primary key autoincrement, date TEXT,week INTEGER,updatetime TEXT,city TEXT,status TEXT,status1 TEXT,status2 TEXT,status3 TEXT,direction1 TEXT,direction2 TEXT,description1 TEXT,description2 TEXT,power TEXT,power1 TEXT,power2 TEXT,temperature TEXT,temperature1 INTEGER,temperature2 INTEGER,tgd1 TEXT,tgd2 TEXT,zwx TEXT,zwx_s TEXT,zwx_l TEXT,zwx_url TEXT,chy TEXT,chy_l TEXT,chy_shuoming TEXT,chy_url TEXT,last_update TEXT,next_time TEXT,max_delay TEXT,error INTEGER,shidu TEXT,warning_title TEXT,warning_date TEXT,warning_level INTEGER,warning_update TEXT,warning_sort TEXT,aqiDec TEXT,aqiVal TEXT,pm25Val TEXT,pm25Advise TEXT,warning_msg TEXT,humidity_grade TEXT,humidity_type TEXT,humidity_advise TEXT,humidity_url TEXT,humidity_more_url TEXT,washcar_grade TEXT,washcar_type TEXT,washcar_advise TEXT,washcar_url TEXT,washcar_more_url TEXT,umbrella_grade TEXT,umbrella_type TEXT,umbrella_advise TEXT,umbrella_url TEXT,umbrella_more_url TEXT,tour_grade TEXT,tour_type TEXT,tour_advise TEXT,tour_url TEXT,tour_more_url TEXT,windpower_grade TEXT,windpower_type TEXT,windpower_advise TEXT,windpower_url TEXT,windpower_more_url TEXT, bodyfeel_grade TEXT,bodyfeel_type TEXT,bodyfeel_advise TEXT,bodyfeel_url TEXT,bodyfeel_more_url TEXT, bodyfell_temperature TEXT,request_time TEXT ,pm10Val TEXT ,co TEXT ,o3 TEXT ,aqi_url TEXT ,aqi_more_url TEXT ,so2 TEXT ,no2 TEXT ,washcar_index_detail TEXT ,umbrella_index_detail TEXT ,humidity_index_detail TEXT ,tour_index_detail TEXT ,windpower_index_detail TEXT ,bodyfeel_index_detail TEXT ,zwx_index_detail TEXT ,chy_index_detail TEXT ,zwx_more_url TEXT ,chy_more_url TEXT);";

    public WeatherDBHelper(Context context) {
        // Every migrate branch is keyed on version 11. If this number is raised without adding
        // branches, every existing install falls to the drop-and-recreate path.
        this(context, "weather.db", null, 11);
    }

    public WeatherDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An exception from the CREATE statement is caught and dropped, so onCreate returns
        // normally and the helper goes on to record the new version.
        try {
            createTable(db);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A failing ALTER stops the rest of its branch but is swallowed here, so SQLiteOpenHelper
        // still stores the new version and later opens do not run this migration again.
        try {
            migrate(db, oldVersion, newVersion);
        } catch (Exception ex) {
        }
    }

    private void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Branches match the exact pair, so opening a version 6 file under version 11 runs only
        // addLifeIndexColumns. Later starting versions enter further down the chain: 7 enters at
        // addNewColumns, 8 at addPm10Column and 9 at addAqiColumns.
        if (oldVersion == 2 && newVersion == 11) {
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

            // Existing rows read NULL in a newly added column, so status3 is set to 0 in every row
            // right after it is added. The warning columns need no reset in this branch because
            // they were only just created.
            db.execSQL("UPDATE weather SET status3=0");
            addLifeIndexColumns(db);
        } else if (oldVersion == 3 && newVersion == 11) {
            db.execSQL("ALTER TABLE weather add column warning_sort");
            db.execSQL("ALTER TABLE weather add column aqiDec");
            db.execSQL("ALTER TABLE weather add column aqiVal");
            db.execSQL("ALTER TABLE weather add column pm25Val");
            db.execSQL("ALTER TABLE weather add column warning_msg");
            db.execSQL("ALTER TABLE weather add column status3");

            db.execSQL("UPDATE weather SET status3=0");
            resetWarningColumns(db);
            addLifeIndexColumns(db);
        } else if (oldVersion == 4 && newVersion == 11) {
            db.execSQL("ALTER TABLE weather add column warning_msg");
            db.execSQL("ALTER TABLE weather add column status3");

            db.execSQL("UPDATE weather SET status3=0");
            resetWarningColumns(db);
            addLifeIndexColumns(db);
        } else if (oldVersion == 5 && newVersion == 11) {
            db.execSQL("ALTER TABLE weather add column status3");

            db.execSQL("UPDATE weather SET status3=0");
            resetWarningColumns(db);
            addLifeIndexColumns(db);
        } else if (oldVersion == 6 && newVersion == 11) {
            addLifeIndexColumns(db);
        } else if (oldVersion == 7 && newVersion == 11) {
            addMoreUrlColumns(db);
        } else if (oldVersion == 8 && newVersion == 11) {
            addPm10Column(db);
        } else if (oldVersion == 9 && newVersion == 11) {
            addAqiColumns(db);
        } else {
            // Any other pair ends up here, for example 1 to 11, 10 to 11, or any pair whose new
            // version is not 11. It discards all stored rows and rebuilds the table with the full
            // schema.
            String sql = "DROP TABLE IF EXISTS weather";
            db.execSQL(sql);
            createTable(db);
        }
    }

    private void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * Sets the four warning columns to NULL in every row. The columns must already exist, or the
     * first UPDATE throws.
     */
    private void resetWarningColumns(SQLiteDatabase db) {
        db.execSQL("UPDATE weather SET warning_title=NULL");
        db.execSQL("UPDATE weather SET warning_date=NULL");
        db.execSQL("UPDATE weather SET warning_level=NULL");
        db.execSQL("UPDATE weather SET warning_update=NULL");
    }

    /**
     * Adds the life-index columns, then continues through addNewColumns(false) and addPm10Column,
     * which in turn calls addAqiColumns. The branches for versions 2 to 6 all end here, so those
     * starting versions run every later column group.
     */
    private void addLifeIndexColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE weather add column chy_url");
        db.execSQL("ALTER TABLE weather add column zwx_url");
        db.execSQL("ALTER TABLE weather add column pm25Advise");
        db.execSQL("ALTER TABLE weather add column humidity_grade");
        db.execSQL("ALTER TABLE weather add column humidity_type");
        db.execSQL("ALTER TABLE weather add column humidity_advise");
        db.execSQL("ALTER TABLE weather add column humidity_url");
        db.execSQL("ALTER TABLE weather add column humidity_more_url");
        db.execSQL("ALTER TABLE weather add column washcar_grade");
        db.execSQL("ALTER TABLE weather add column washcar_type");
        db.execSQL("ALTER TABLE weather add column washcar_advise");
        db.execSQL("ALTER TABLE weather add column washcar_url");
        db.execSQL("ALTER TABLE weather add column washcar_more_url");
        db.execSQL("ALTER TABLE weather add column umbrella_grade");
        db.execSQL("ALTER TABLE weather add column umbrella_type");
        db.execSQL("ALTER TABLE weather add column umbrella_advise");
        db.execSQL("ALTER TABLE weather add column umbrella_url");
        db.execSQL("ALTER TABLE weather add column umbrella_more_url");
        db.execSQL("ALTER TABLE weather add column tour_grade");
        db.execSQL("ALTER TABLE weather add column tour_type");
        db.execSQL("ALTER TABLE weather add column tour_advise");
        db.execSQL("ALTER TABLE weather add column tour_url");
        db.execSQL("ALTER TABLE weather add column tour_more_url");
        db.execSQL("ALTER TABLE weather add column windpower_grade");
        db.execSQL("ALTER TABLE weather add column windpower_type");
        db.execSQL("ALTER TABLE weather add column windpower_advise");
        db.execSQL("ALTER TABLE weather add column windpower_url");
        db.execSQL("ALTER TABLE weather add column windpower_more_url");

        // Passing false skips the more_url and pm25Advise block and the pm10 call inside
        // addNewColumns. This method has already added those columns and calls addPm10Column
        // itself, and adding an existing column again makes ALTER throw.
        addNewColumns(db, false);

        addPm10Column(db);
    }

    private void addMoreUrlColumns(SQLiteDatabase db) {
        addNewColumns(db, true);
    }

    /**
     * Adds the body-feel columns and request_time. On the version 7 path, where the flag is true,
     * it also runs addPm10Column; with false the caller adds those groups itself.
     */
    private void addNewColumns(SQLiteDatabase db, boolean is686Upgrade) {
        db.execSQL("ALTER TABLE weather add column bodyfeel_grade");
        db.execSQL("ALTER TABLE weather add column bodyfeel_type");
        db.execSQL("ALTER TABLE weather add column bodyfeel_advise");
        db.execSQL("ALTER TABLE weather add column bodyfeel_url");
        db.execSQL("ALTER TABLE weather add column bodyfeel_more_url");
        db.execSQL("ALTER TABLE weather add column bodyfell_temperature");
        db.execSQL("ALTER TABLE weather add column request_time");

        // extra columns only for the upgrade from version 7, depending on the app config
        if(AppConfig.isAutoRefreshDisabled() && is686Upgrade){
            db.execSQL("ALTER TABLE weather add column humidity_more_url");
            db.execSQL("ALTER TABLE weather add column washcar_more_url");
            db.execSQL("ALTER TABLE weather add column umbrella_more_url");
            db.execSQL("ALTER TABLE weather add column tour_more_url");
            db.execSQL("ALTER TABLE weather add column windpower_more_url");
            db.execSQL("ALTER TABLE weather add column pm25Advise");
        }

        if (is686Upgrade) {
             addPm10Column(db);
		}
    }

    /**
     * Adds pm10Val and then the AQI group. The version 8 branch enters the chain here.
     */
    private void addPm10Column(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE weather add column pm10Val");
        addAqiColumns(db);


    }

    /**
     * Last group in the chain, covering pollutant columns, AQI link columns and the per-index
     * detail columns. The version 9 branch runs only this method.
     */
    private void addAqiColumns(SQLiteDatabase db) {

        db.execSQL("ALTER TABLE weather add column aqi_url");
        db.execSQL("ALTER TABLE weather add column aqi_more_url");
        db.execSQL("ALTER TABLE weather add column co");
        db.execSQL("ALTER TABLE weather add column o3");
        db.execSQL("ALTER TABLE weather add column so2");
        db.execSQL("ALTER TABLE weather add column no2");
        db.execSQL("ALTER TABLE weather add column washcar_index_detail");
        db.execSQL("ALTER TABLE weather add column umbrella_index_detail");
        db.execSQL("ALTER TABLE weather add column humidity_index_detail");
        db.execSQL("ALTER TABLE weather add column tour_index_detail");
        db.execSQL("ALTER TABLE weather add column windpower_index_detail");
        db.execSQL("ALTER TABLE weather add column bodyfeel_index_detail");
        db.execSQL("ALTER TABLE weather add column zwx_index_detail");
        db.execSQL("ALTER TABLE weather add column chy_index_detail");
        db.execSQL("ALTER TABLE weather add column zwx_more_url");
        db.execSQL("ALTER TABLE weather add column chy_more_url");

    }
}
