/*
 * Stores error messages in error.db, a SQLite database with one table. Each row holds a message, a
 * time value and an uploaded flag that starts as 'no'. saveError skips a message that is already
 * stored and inserts the rest. startUpload hands the unsent rows to an ErrorUploadThread. The
 * static isUploading flag is shared with that thread: while it is set, this helper leaves the
 * database open, because getReadableDatabase and getWritableDatabase return the helper's one
 * cached database, which the thread may be using.
 */
package com.obtatec.quarivan.crash;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtatec.framework.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class ErrorDbHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "error.db";
    private static final String TAG = "Weather_ErrorDBHelper";
    
    private static final String CREATE_TABLE_SQL =
            "CREATE TABLE errorInfo(_id integer primary key autoincrement, error_msg TEXT,error_time TEXT,uploaded TEXT);";
    
    private static final String INSERT_ERROR_SQL =
            "insert into errorInfo( error_msg,error_time,uploaded) values(?, ?, 'no')";
    
    private static final String SELECT_PAGE_SQL = "SELECT * FROM errorInfo LIMIT %s OFFSET %s";
    private static final String UPLOAD_PARAMS_FORMAT = "logTime=%s&channel=%s&model=%s&os=%s&imei=%s&vno=%s&logMsg=%s";
    
    /**
     * Shared with ErrorUploadThread, which sets it when a run begins and clears it after the rows
     * are processed.
     */
    static AtomicBoolean isUploading = new AtomicBoolean(false);
    
    public ErrorDbHelper(Context context){
        this(context, DB_NAME, null, DB_VERSION);
    }

    public ErrorDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
            int version) {
        // Ignores the name and version passed in and always opens DB_NAME at DB_VERSION.
        super(context, DB_NAME, factory, DB_VERSION);
    }
    
    public ErrorDbHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version,
            DatabaseErrorHandler errorHandler) {
        super(context, DB_NAME, factory, DB_VERSION, errorHandler);
    }
    
    /**
     * Returns true only when some row's error_msg exactly equals the message; String.valueOf turns
     * a null message into the text "null" for the match.
     */
    private boolean hasErrorMessage(String errorMsg) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try{
            cursor = db.query("errorInfo", new String[]{"_id", "error_msg"},
                    "error_msg=?", new String[]{String.valueOf(errorMsg)}, null, null, null);
            return cursor == null ? false : cursor.getCount() == 0 ? false : true;
        }finally{
            if(cursor != null){
                cursor.close();
            }
            // The database is closed only when no upload is flagged, so the upload thread's handle
            // stays open.
            if(db != null && !isUploading.get()){
                db.close();
            }
        }
    }
    
    private void logAllRecords(String logTag) {
        SQLiteDatabase db = getWritableDatabase();
        int pageIndex = 0;
        int pageSize = 100;
        Cursor cursor = db.rawQuery(String.format(SELECT_PAGE_SQL, pageSize, pageIndex), null);
        while(pageSize <= cursor.getCount()) {
            
            int num = cursor.getCount();
            for (int row = 0; row < num ; row ++) {
                
                Logger.trace(TAG, "id = " + cursor.getInt(cursor.getColumnIndex("_id"))
                        + ", msg = " + cursor.getString(cursor.getColumnIndex("error_msg"))
                        + ", time " + cursor.getString(cursor.getColumnIndex("error_time"))
                        + ", upload = " + cursor.getString(cursor.getColumnIndex("uploaded")));
                cursor.moveToNext();
            }
            pageIndex++;
            cursor = db.rawQuery(String.format(SELECT_PAGE_SQL, pageSize, pageSize * pageIndex), null);
        }
    }
    
    /**
     * Starts a thread only when no upload is flagged as running; the thread checks the flag again
     * before it does any work.
     */
    public void startUpload() {
        if(!isUploading.get()) {
            new ErrorUploadThread(this).start();
        }
    }
    
    /**
     * Messages whose exact text is already stored are dropped; otherwise a row is inserted with
     * uploaded 'no' and lastLaunchTime as its error_time.
     */
    public void saveError(String errorMsg, long lastLaunchTime) {
        if(hasErrorMessage(errorMsg)) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.execSQL(INSERT_ERROR_SQL, new Object[]{String.valueOf(errorMsg), Long.valueOf(lastLaunchTime)});
        } finally {
            if(db != null && !isUploading.get()) {
                db.close();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when error.db does not exist yet, and creates the errorInfo table.
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        
    }
}
