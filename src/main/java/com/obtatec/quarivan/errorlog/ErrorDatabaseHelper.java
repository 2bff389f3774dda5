/*
 * An SQLite helper for a local error.db whose errorInfo table queues error messages until they are
 * uploaded. saveError stores a message with its time and uploaded='no', unless the same message is
 * already stored. uploadPending starts an ErrorUploadThread, which posts the 'no' rows and sets
 * them to 'yes'. The static uploading flag is shared with that thread, so no second upload starts
 * while one is flagged as running. saveError and the duplicate check each open the database
 * themselves and close it unless an upload is flagged as running.
 */
package com.obtatec.quarivan.errorlog;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtatec.framework.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class ErrorDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "Weather_ErrorDBHelper";
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "error.db";
    private static final String TABLE_NAME = "errorInfo";
    private static final String ID_COLUMN = "_id";
    private static final String MSG_COLUMN = "error_msg";
    private static final String TIME_COLUMN = "error_time";
    private static final String UPLOADED_COLUMN = "uploaded";
    /**
     * Shared with ErrorUploadThread, which sets it at the start of a run and clears it at the end.
     * uploadPending only reads it.
     */
    static AtomicBoolean uploading = new AtomicBoolean(false);
    private static final String UPLOAD_FORMAT = "logTime=%s&channel=%s&model=%s&os=%s&imei=%s&vno=%s&logMsg=%s";
    /**
     * The autoincrement _id gives each stored error the key used when marking it uploaded. The
     * other columns, including the time, are TEXT.
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE "
            + TABLE_NAME
            + "(" + ID_COLUMN + " integer primary key autoincrement, "
            + MSG_COLUMN + " TEXT,"
            + TIME_COLUMN + " TEXT,"
            + UPLOADED_COLUMN + " TEXT" + ");";
    private static final String INSERT_SQL = "insert into "
            + TABLE_NAME
            + "( "
            + MSG_COLUMN + "," + TIME_COLUMN + "," + UPLOADED_COLUMN
            + ") values('%s', '%s', 'no')";
    /**
     * A paged select. The first placeholder is the row count and the second the starting row; with
     * limit 100, page 2 reads rows 200 to 299.
     */
    private static final String SELECT_SQL = "SELECT * FROM " + TABLE_NAME
            + " LIMIT %s OFFSET %s";
    private static final int limit = 100;
    private static final int offset = 0;

    public ErrorDatabaseHelper(Context context) {
        this(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * The name and version arguments are not used: every constructor opens error.db at version 1.
     */
    public ErrorDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DB_NAME, factory, DB_VERSION);
    }

    public ErrorDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, DB_NAME, factory, DB_VERSION, errorHandler);
    }

    /**
     * Returns true when at least one row holds exactly this message text. A null message is bound
     * as the string "null" through String.valueOf.
     */
    private boolean containsMessage(String message) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        try {
            Cursor cursor = sqLiteDatabase.query(TABLE_NAME, new String[] { ID_COLUMN, MSG_COLUMN }, MSG_COLUMN + "=?",
                    new String[] { String.valueOf(message) }, null, null, null);
            // A null cursor counts as not found.
            if (cursor == null) {
                return false;
            }
            if (cursor.getCount() == 0) {
                cursor.close();
                return false;
            }
            cursor.close();
        } finally {
            // The database is closed on every path, including both early returns, unless an
            // upload is flagged as running and still uses the shared connection.
            if (sqLiteDatabase != null && !uploading.get()) {
                sqLiteDatabase.close();
            }
        }
        return true;
    }

    private void dumpRecords(String msg) {
        Logger.verbose(TAG, "query before sql " + INSERT_SQL);
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The first page starts at offset 0 and takes limit rows. Later pages use page * limit as
        // the offset.
        String sql = String.format(SELECT_SQL, limit, offset);
        Logger.verbose(TAG, "query sql " + sql);
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        int page = 0;
        // Keeps going only while the current page holds at least limit rows, so a short page ends
        // the walk before it is logged.
        while (limit <= cursor.getCount()) {
            Logger.verbose(TAG, "count = " + cursor.getCount());
            int count = cursor.getCount();
            for (int index = 0; index < count; index++) {
                Logger.verbose(TAG,
                        "id = " + cursor.getInt(cursor.getColumnIndex(ID_COLUMN)) + ", msg = "
                                + cursor.getString(cursor.getColumnIndex(MSG_COLUMN)) + ", time "
                                + cursor.getString(cursor.getColumnIndex(TIME_COLUMN)) + ", upload = "
                                + cursor.getString(cursor.getColumnIndex(UPLOADED_COLUMN)));
                cursor.moveToNext();
            }
            page++;
            cursor = sqLiteDatabase.rawQuery(String.format(SELECT_SQL, limit, page * limit), null);
        }
    }

    /**
     * Returns at once while an upload is flagged as running. Otherwise it starts a new
     * ErrorUploadThread, which checks the flag again itself.
     */
    public void uploadPending() {
        if (uploading.get()) {
            Logger.verbose(TAG, "in uploading!");
        } else {
            new ErrorUploadThread(this).start();
        }
    }

    public void saveError(String errorMsg, long time) {
        // The check ignores the uploaded state, so a repeated message is not stored again even
        // after the first copy was uploaded.
        if (containsMessage(errorMsg)) {
            Logger.verbose(TAG, "has message");
        } else {
            SQLiteDatabase sqLiteDatabase = null;
            try {
                sqLiteDatabase = this.getWritableDatabase();
                // values are bound so that quotes in the message cannot break the statement
                String insertSql = "insert into " + TABLE_NAME + "( " + MSG_COLUMN + "," + TIME_COLUMN + ","
                        + UPLOADED_COLUMN + ") values(?, ?, 'no')";
                // The time is stored as decimal text, for example 1500 becomes "1500". A null
                // message is stored as "null".
                sqLiteDatabase.execSQL(insertSql, new Object[] { String.valueOf(errorMsg), String.valueOf(time) });
            } finally {
                if (sqLiteDatabase != null && !uploading.get()) {
                    sqLiteDatabase.close();
                }
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.verbose(TAG, "onCreate " + CREATE_TABLE_SQL);
        // Runs only when error.db does not yet exist and is first opened.
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
