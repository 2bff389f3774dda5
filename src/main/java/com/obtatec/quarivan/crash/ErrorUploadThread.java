/*
 * Sends every error row whose uploaded flag is 'no' through LogUploader on a background thread,
 * and marks a row 'yes' when the server reports success. run sets the shared
 * ErrorDbHelper.isUploading flag, so the helper stops closing the database while the thread walks
 * the query cursor. Each row becomes a key=value&... body that combines the stored time and
 * message with channel, device, OS, device id and app version. The flag is cleared after the rows
 * are processed, and the database is closed in a finally block.
 */
package com.obtatec.quarivan.crash;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.framework.PhoneDevice;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.util.PackageUtils;

class ErrorUploadThread extends Thread{
    final ErrorDbHelper dbHelper;
    
    ErrorUploadThread(ErrorDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public void run() {
        // Returns without doing anything when an upload is already flagged as running.
        if(!ErrorDbHelper.isUploading.get()) {
            ErrorDbHelper.isUploading.set(true);
            // Thread.run does nothing here, because no Runnable was passed to the constructor.
            super.run();
            
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                Cursor cursor = db.query("errorInfo", new String[]{
                        "_id", "error_msg", "error_time",
                        "uploaded"}, "uploaded='no'", null, null, null, null);
                if(cursor != null) {
                    for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        Logger.trace("Weather_ErrorDBHelper", "id = " + cursor.getInt(cursor.getColumnIndex("_id"))
                                + ", msg = " + cursor.getString(cursor.getColumnIndex("error_msg"))
                                + ", time " + cursor.getString(cursor.getColumnIndex("error_time"))
                                + ", upload = " + cursor.getString(cursor.getColumnIndex("uploaded")));
                        
                        // Each row is sent as its own POST, and this call blocks until the upload
                        // finishes or times out before the next row is read.
                        boolean isOk = LogUploader.uploadLog(String.format("logTime=%s&channel=%s&model=%s&os=%s&imei=%s&vno=%s&logMsg=%s",
                                cursor.getString(cursor.getColumnIndex("error_time")),
                                WeatherSettings.getInstance().getImplValue(),
                                Build.DEVICE + "/" + Build.MODEL,
                                Build.VERSION.RELEASE,
                                PhoneDevice.getDeviceId(),
                                PackageUtils.getAppVersion(),
                                cursor.getString(cursor.getColumnIndex("error_msg"))));
                        
                        // A failed upload leaves the row at 'no', so the next run sends it again.
                        if(isOk) {
                            ContentValues values = new ContentValues();
                            values.put("uploaded", "yes");
                            // Only the row just sent is updated, matched by its _id.
                            db.update("errorInfo", values,
                                    "_id=" + cursor.getInt(cursor.getColumnIndex("_id")), null);
                        }
                    }
                    cursor.close();
                }
                ErrorDbHelper.isUploading.set(false);
            } finally {
                if(db != null) {
                    db.close();
                }
            }
        }
    }
}
