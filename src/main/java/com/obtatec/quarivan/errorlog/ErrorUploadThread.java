/*
 * Uploads every stored error row still marked uploaded='no', one POST per row. A row is marked
 * 'yes' only after ErrorUploader reports success. The shared ErrorDatabaseHelper.uploading flag is
 * set for the run, so a start that finds it set just logs and returns. Each row becomes a form
 * string with the error time, channel, device and model, OS release, device id, app version and
 * message, in the order of the format's placeholders.
 */
package com.obtatec.quarivan.errorlog;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.framework.DeviceInfo;
import com.obtatec.framework.device.PackageUtils;
import com.obtatec.framework.log.Logger;

class ErrorUploadThread extends Thread {
    final ErrorDatabaseHelper helper;

    ErrorUploadThread(ErrorDatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        // If a run is already marked in progress, this one only logs.
        if (ErrorDatabaseHelper.uploading.get()) {
            Logger.verbose("Weather_ErrorDBHelper", "in uploading!");
        } else {
            ErrorDatabaseHelper.uploading.set(true);
            // This thread was built without a Runnable target, so Thread.run does nothing here.
            super.run();
            SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
            try {
                Cursor failedCursor = sqLiteDatabase.query("errorInfo", new String[] { "_id",
                        "error_msg", "error_time", "uploaded" },
                        "uploaded='no'", null, null, null, null);
                if (failedCursor != null) {
                    // On an empty result moveToFirst leaves the cursor after the last row, so the
                    // loop body is skipped.
                    failedCursor.moveToFirst();
                    while (!failedCursor.isAfterLast()) {
                        Logger.verbose(
                                "Weather_ErrorDBHelper",
                                "id = " + failedCursor.getInt(failedCursor.getColumnIndex("_id")) + ", msg = "
                                        + failedCursor.getString(failedCursor.getColumnIndex("error_msg")) + ", time "
                                        + failedCursor.getString(failedCursor.getColumnIndex("error_time")) + ", upload = "
                                        + failedCursor.getString(failedCursor.getColumnIndex("uploaded")));
                        // Builds key=value pairs joined by '&'. logTime and logMsg come from the
                        // row; the other values are read from the device and settings at send
                        // time.
                        String uploadStr = String.format("logTime=%s&channel=%s&model=%s&os=%s&imei=%s&vno=%s&logMsg=%s", failedCursor.getString(failedCursor
                                .getColumnIndex("error_time")),
                                WeatherSettings.getInstance().getImplValue(), android.os.Build.DEVICE + "/"
                                        + android.os.Build.MODEL, android.os.Build.VERSION.RELEASE, DeviceInfo.getDeviceId(),
                                PackageUtils.getAppVersion(), failedCursor.getString(failedCursor.getColumnIndex("error_msg")));
                        Logger.verbose("Weather_ErrorDBHelper", "uploadStr = " + uploadStr);
                        // A failed upload leaves the row at 'no', so it is tried again on the next
                        // run.
                        if (ErrorUploader.upload(uploadStr)) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("uploaded", "yes");
                            // Marks just this row, chosen by its _id.
                            sqLiteDatabase.update("errorInfo", contentValues,
                                    "_id=" + failedCursor.getInt(failedCursor.getColumnIndex("_id")), null);
                        }
                        failedCursor.moveToNext();
                    }
                    failedCursor.close();
                }
                // Cleared only when the loop completes without throwing. The finally block closes
                // the database but does not reset the flag.
                ErrorDatabaseHelper.uploading.set(false);
            } finally {
                if (sqLiteDatabase != null) {
                    sqLiteDatabase.close();
                }
            }
        }
    }
}
