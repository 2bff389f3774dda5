/*
 * A Database on one SQLite file. Each table is created (with its indexes) the first time it is
 * opened, as its schema describes it; transactions are SQLite's.
 */
package com.obtatec.database.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class SqliteDatabase extends TableManager {
    private final SQLiteOpenHelper helper;

    SqliteDatabase(Context context, String name, int version) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    Table createTable(TableSchema schema) {
        SqliteTable table = new SqliteTable(schema, helper);
        table.create();
        return table;
    }

    @Override
    public void beginTransaction() {
        helper.getWritableDatabase().beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        helper.getWritableDatabase().setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        helper.getWritableDatabase().endTransaction();
    }

    @Override
    public void close() {
        helper.close();
    }
}
