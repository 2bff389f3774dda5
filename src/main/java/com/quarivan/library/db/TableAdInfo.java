package com.quarivan.library.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarivan.library.info.CacheEntry;

import java.util.HashMap;

/**
 * TABLE_NAME is the name on disk; changing the string leaves existing rows in a table no longer
 * read.
 */
public class TableAdInfo extends TableBase {

    private static final String TAG = "TableAdInfo";

    /**
     * Table name.
     */
    public static final String TABLE_NAME = "adverstisement";

    /**
     * Type field name.
     */
    public static final String TYPE = "type";

    /**
     * URL field name.
     */
    public static final String URL = "url";

    /**
     * Version field name.
     */
    public static final String VERSION = "version";

    /**
     * Reserved field for future use.
     */
    public static final String DATA0 = "data0";

    /**
     * Reserved field for future use.
     */
    public static final String DATA1 = "data1";

    /**
     * Reserved field for future use.
     */
    public static final String DATA2 = "data2";

    /**
     * Reserved field for future use.
     */
    public static final String DATA3 = "data3";

    /**
     * Reserved field for future use.
     */
    public static final String DATA4 = "data4";

    /**
     * Reserved field for future use.
     */
    public static final String DATA5 = "data5";

    /**
     * Reserved field for future use.
     */
    public static final String DATA6 = "data6";

    /**
     * Reserved field for future use.
     */
    public static final String DATA7 = "data7";

    /**
     * Reserved field for future use.
     */
    public static final String DATA8 = "data8";

    /**
     * Reserved field for future use.
     */
    public static final String DATA9 = "data9";

    /**
     * Query ad info by given key and value. Key-value pair can specified only one data
     * uniquely. Specified the pair which you can sure it is unique and don't care about the first
     * found.
     *
     * @param db    Which database?
     * @param key   The column name.
     * @param value The value.
     * @return The cache entry
     */
    public static CacheEntry queryAdInfo(SQLiteDatabase db, String key, String value) {
        // key goes into the SQL text, so it must be one of this table's column names. Only value
        // is bound as an argument.
        final String selection = key + "=?";
        final String[] selectionArgs = new String[]{value};
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, selection, selectionArgs,
                    null, null, null);
            // Only the first matching row is read; any others are ignored.
            if (cursor.moveToFirst()) {
                CacheEntry data = new CacheEntry();

                // set ad type
                data.setType(cursor.getString(cursor.getColumnIndex(TYPE)));

                // The entry's data is kept in the reserved data0 column.
                data.setData(cursor.getString(cursor.getColumnIndex(DATA0)));

                // set the ad url
                data.setUrl(cursor.getString(cursor.getColumnIndex(URL)));

                // set the ad version
                data.setVersion(cursor.getString(cursor.getColumnIndex(VERSION)));

                return data;
            }
        } catch (Exception exception) {

            // Ignored.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null when nothing matches or the query throws.
        return null;
    }

    /**
     * Insert ad info.
     *
     * @param db          Which database?
     * @param cacheEntry  The data to be saved.
     * @param contentValues Re-use this instance.
     */
    public static void insertAdInfo(SQLiteDatabase db, CacheEntry cacheEntry,
                                    ContentValues contentValues) {
        try {
            contentValues.clear();
            fillContentValues(cacheEntry, contentValues);
            db.insert(TABLE_NAME, null, contentValues);
        } catch (Exception exception) {

            // Ignored.
        }
    }

    /**
     * Update or insert an ad info.
     *
     * @param db            The database to be operated.
     * @param cacheEntry    Data.
     * @param contentValues Re-use this instance.
     * @param key           The key column name.
     * @param value         The value.
     */
    public static void updateOrInsertAdInfo(SQLiteDatabase db, CacheEntry cacheEntry,
                                            ContentValues contentValues, String key, String value) {
        try {
            final String selection = key + "=?";
            final String[] selectionArgs = new String[]{value};
            contentValues.clear();
            fillContentValues(cacheEntry, contentValues);
            // Updates every row matching key=value and inserts only when none matched. The insert
            // clears and refills contentValues with the same entry.
            final int updateCounts = db.update(TABLE_NAME, contentValues, selection,
                    selectionArgs);
            if (updateCounts <= 0) {
                insertAdInfo(db, cacheEntry, contentValues);
            }
        } catch (Exception exception) {

            // Ignored.
        }
    }

    /**
     * Any null getter results are stored as NULL columns.
     */
    private static void fillContentValues(CacheEntry cacheEntry,
                                           ContentValues values) {
        values.put(TYPE, cacheEntry.getType());
        values.put(VERSION, cacheEntry.getVersion());
        values.put(URL, cacheEntry.getUrl());
        values.put(DATA0, cacheEntry.getData());
    }

    /**
     * Obtain the TableAdInfo singleton object.
     *
     * @return The only instance of TableAdInfo
     */
    public static TableAdInfo getInstance() {
        return TableAdInfoHolder.tableAdInfo;
    }

    @Override
    public HashMap getFields() {
        @SuppressWarnings("rawtypes")
        final HashMap map = new HashMap(14);
        // The autoincrement _id is the key, so type and version values may repeat across rows.
        map.put("_id", "INTEGER PRIMARY KEY AUTOINCREMENT");

        map.put(TYPE, "TEXT");
        map.put(URL, "TEXT");
        map.put(VERSION, "TEXT");
        // Reserved for future use.
        map.put(DATA0, "TEXT");
        map.put(DATA1, "TEXT");
        map.put(DATA2, "TEXT");
        map.put(DATA3, "TEXT");
        map.put(DATA4, "TEXT");
        map.put(DATA5, "TEXT");
        map.put(DATA6, "TEXT");
        map.put(DATA7, "TEXT");
        map.put(DATA8, "TEXT");
        map.put(DATA9, "TEXT");
        return map;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
