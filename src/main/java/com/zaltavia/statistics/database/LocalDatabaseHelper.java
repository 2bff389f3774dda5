package com.zaltavia.statistics.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// The agent's local store: sessions, events, pages and errors waiting for upload
public class LocalDatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "zaltavia_statistics.db";
    private static final int DB_VERSION = 1;
    private static LocalDatabaseHelper instance;

    private LocalDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new LocalDatabaseHelper(context.getApplicationContext());
        }
    }

    public static synchronized LocalDatabaseHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE session (_id INTEGER PRIMARY KEY AUTOINCREMENT, session_id TEXT,"
                + " start_time INTEGER, last_quit_time INTEGER DEFAULT 0, duration INTEGER,"
                + " session_interval INTEGER, launch INTEGER)");
        db.execSQL("CREATE TABLE event (_id INTEGER PRIMARY KEY AUTOINCREMENT, session_id TEXT,"
                + " name TEXT, params TEXT, timestamp INTEGER)");
        db.execSQL("CREATE TABLE page (_id INTEGER PRIMARY KEY AUTOINCREMENT, session_id TEXT,"
                + " name TEXT, start_time INTEGER, end_time INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE error (_id INTEGER PRIMARY KEY AUTOINCREMENT, session_id TEXT,"
                + " content TEXT, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return getWritableDatabase().insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return getReadableDatabase().rawQuery(sql, selectionArgs);
    }
}
