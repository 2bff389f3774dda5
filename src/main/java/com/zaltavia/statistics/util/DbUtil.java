/*
 * Static helpers over the shared LocalDatabaseHelper and Android cursors. They read typed columns
 * by name, check cursors for emptiness and close them, run a content-resolver query, update a row
 * by _id, and fetch the newest row of a table.
 */
package com.zaltavia.statistics.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zaltavia.statistics.database.LocalDatabaseHelper;
import com.zaltavia.statistics.crash.TableEmptyException;

public class DbUtil {


    public static void updateById(String tableName, long id, ContentValues contentValues) {
        // The id is bound as a string argument to the _id placeholder instead of being joined into
        // the where clause.
        String[] args = new String[]{"" + id};
        LocalDatabaseHelper.getInstance().update(tableName, contentValues, "_id = ?", args);
    }


    public static String getString(Cursor cursor, String key) {
        int index = getColumnIndex(cursor, key);

        return cursor.getString(index);
    }


    public static int getInt(Cursor cursor, String key) {

        return cursor.getInt(getColumnIndex(cursor, key));
    }


    public static long getLong(Cursor cursor, String key) {

        return cursor.getLong(getColumnIndex(cursor, key));
    }

    private static int getColumnIndex(Cursor cursor, String key) {
        // Throws IllegalArgumentException when the column is absent, so the typed getters fail at
        // once on a wrong column name.
        return cursor.getColumnIndexOrThrow(key);
    }


    public static void closeCursor(Cursor cursor) {
        if (Utils.isValidCursor(cursor)) {
            cursor.close();
        }
    }


    public static boolean hasRows(Cursor cursor) {
        return !isEmpty(cursor);
    }


    public static boolean isEmpty(Cursor cursor) {
        // A null cursor counts as empty, so hasRows returns false for null.
        return Utils.isNull(cursor) || cursor.getCount() == 0;
    }

    public static Cursor queryUri(String uriStr, Context context) {
        Uri uri = Uri.parse(uriStr);
        return context.getContentResolver().query(uri, null, null, null, null);
    }

    public static Cursor queryLatestRow(String tableName) throws TableEmptyException {
        LocalDatabaseHelper databaseHelper = LocalDatabaseHelper.getInstance();
        // The table name is concatenated straight into the SQL, so callers pass fixed table names.
        // Ordering by _id descending with LIMIT 1 returns the single row with the largest _id.
        String sql = " SELECT * FROM " + tableName + "  ORDER BY _id DESC LIMIT 1";

        Cursor cursor = databaseHelper.rawQuery(sql, null);

        // On an empty table the cursor is closed before TableEmptyException is thrown. Callers
        // therefore only ever receive an open cursor already positioned on its first row, and they
        // must close it themselves.
        if (!DbUtil.hasRows(cursor)) {
            cursor.close();
            throw new TableEmptyException(tableName);
        }
        cursor.moveToFirst();
        return cursor;
    }

}
