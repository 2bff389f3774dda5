/*
 * Serves the weather table through a content provider. A URI matcher sorts each request into the
 * whole table, one row by id, or a city search. Each method turns that into a call on the database
 * from the helper made in onCreate, and row-id requests add the id to any caller selection.
 * Delete, insert and update notify observers afterwards, and a batch runs in one transaction so
 * its operations commit or roll back together.
 */
package com.obvitec.weather.db_provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.obvitec.weather.data.WeatherPreferences;

import java.util.ArrayList;

public class WeatherProvider extends ContentProvider {
    /**
     * Created in onCreate and shared by every request method.
     */
    private WeatherDBHelper dbHelper;
    private static final int WEATHER_CODE = 101;
    private static final int WEATHER_ID_CODE = 102;
    private static final int SEARCH_CODE = 103;
    /**
     * Maps weather to WEATHER_CODE, weather/<number> to WEATHER_ID_CODE and the search path to
     * SEARCH_CODE; a NO_MATCH result makes each method throw IllegalArgumentException.
     */
    private static final UriMatcher URI_MATCHER;

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(WeatherConstants.AUTHORITY, "weather", WEATHER_CODE);
        URI_MATCHER.addURI(WeatherConstants.AUTHORITY, "weather/#",
                WEATHER_ID_CODE);
        URI_MATCHER.addURI(WeatherConstants.AUTHORITY,
                "search_from_newwidget41", SEARCH_CODE);
    }

    public WeatherProvider() {
    }

    @Override
    public ContentProviderResult[] applyBatch(
            ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // super.applyBatch calls insert, update and delete on this provider. If any operation
        // throws, the finally block ends the transaction without marking it successful, so the
        // whole batch rolls back.
        db.beginTransaction();

        try {
            ContentProviderResult[] result = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int deleteRows;

        switch (URI_MATCHER.match(uri)) {
            case WEATHER_CODE:
                // Rewrites the caller's condition as a subquery on _id, which selects the same
                // rows with the same bound arguments; a null selection stays null, so every row is
                // deleted.
                if (selection != null) {
                    selection = WeatherContract._ID + " IN ( SELECT "
                            + WeatherContract._ID + " FROM "
                            + WeatherContract.TABLE_NAME + " WHERE "
                            + selection + ")";
                }

                deleteRows = db.delete(WeatherContract.TABLE_NAME, selection,
                        selectionArgs);
                break;
            case WEATHER_ID_CODE:
                // For .../weather/7 with selection city=?, this gives _id=7 AND city=?.
                String where = "_id=" + ContentUris.parseId(uri);

                if (selection != null && !selection.equals("")) {
                    where += " AND " + selection;
                }

                deleteRows = db.delete(WeatherContract.TABLE_NAME, where,
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException();
        }

        // Fires for the requested URI even when no row was removed.
        getContext().getContentResolver().notifyChange(uri, null);
        return deleteRows;
    }

    @Override
    public String getType(Uri uri) {
        String type;

        switch (URI_MATCHER.match(uri)) {
            case WEATHER_CODE:
                type = WeatherContract.CONTENT_TYPE;
                break;
            case WEATHER_ID_CODE:
                type = WeatherContract.CONTENT_ITEM_TYPE;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri result = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        switch (URI_MATCHER.match(uri)) {
            case WEATHER_CODE:
                // Passing _id as the null-column hack lets an empty ContentValues still produce a
                // valid insert.
                long id = db
                        .insert(WeatherContract.TABLE_NAME, WeatherContract._ID,
                                values);

                // SQLiteDatabase.insert returns -1 on failure, in which case the method returns
                // null and sends no notification.
                if (id > 0) {
                    result = ContentUris.withAppendedId(uri, id);
                    getContext().getContentResolver().notifyChange(result, null);
                }

                break;
            default:
                throw new IllegalArgumentException();
        }

        return result;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new WeatherDBHelper(getContext(),
                WeatherConstants.DATABASE_NAME, null,
                WeatherConstants.DATABASE_VERSION);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (URI_MATCHER.match(uri)) {
            case WEATHER_CODE:
                qb.setTables(WeatherContract.TABLE_NAME);
                break;
            case WEATHER_ID_CODE:
                long id = ContentUris.parseId(uri);
                qb.setTables(WeatherContract.TABLE_NAME);
                // The builder combines this id clause with the caller's selection using AND.
                qb.appendWhere(WeatherContract._ID + "=" + id);
                break;
            case SEARCH_CODE:
                qb.setTables(WeatherContract.TABLE_NAME);

                String city = new WeatherPreferences(getContext())
                        .getMainCityKey();

                // Restrict to the stored city when one is set
                if (!"".equals(city)) {
                    // Replaces, rather than extends, any selection and arguments the caller
                    // passed; with an empty key, the caller's own filter is used.
                    selection = WeatherContract.CITY + "=?";
                    selectionArgs = new String[] { city };
                }

                break;
            default:
                throw new IllegalArgumentException();
        }

        // No grouping, having clause or limit; the caller owns the returned cursor and must close
        // it.
        Cursor cursor = qb.query(db, projection, selection, selectionArgs,
                null, null, sortOrder, null);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        int updateRows;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (URI_MATCHER.match(uri)) {
            // Passes the caller's selection straight through; a null selection updates every row.
            case WEATHER_CODE:
                updateRows = db.update(WeatherContract.TABLE_NAME, values,
                        selection, selectionArgs);
                break;
            case WEATHER_ID_CODE:
                String where = WeatherContract._ID + "=" + ContentUris.parseId(uri);

                if (selection != null && !selection.equals("")) {
                    where += " AND " + selection;
                }

                updateRows = db.update(WeatherContract.TABLE_NAME, values,
                        where, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException();
        }

        // Notifies the requested URI even when zero rows changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return updateRows;
    }
}
