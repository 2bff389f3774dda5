package com.quarivan.library.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply the table name and column map, and createTable builds the CREATE TABLE
 * statement from them.
 */
abstract class TableBase {

    private static final String TAG = "AbstractTable";

    // Upgrades one table; nothing to do by default.
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // NA
    }

    // Downgrades one table by dropping it.
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping loses all rows, and the table is not recreated here.
        dropTable(db);
    }

    public abstract String getTableName();

    // Create one table using the table name and fields.
    public final void createTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(getTableName()).append("(");
        HashMap<String, String> fields = getFields();
        int size = fields.keySet().size();
        int count = 0;
        // HashMap order makes the column order in the statement unspecified. {a=TEXT, b=INTEGER}
        // gives "CREATE TABLE t(a TEXT,b INTEGER);". getFields must not be empty, or the statement
        // is never closed.
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            sb.append(entry.getKey()).append(" ").append(entry.getValue());
            count++;
            if (count == size) {
                sb.append(");");
            } else {
                sb.append(",");
            }
        }
        db.execSQL(sb.toString());
    }

    // Child instance must override this method to provide fields information.
    public abstract HashMap<String, String> getFields();

    // Drop the table using the specified table name.
    public final void dropTable(SQLiteDatabase db) {
        // There is no IF EXISTS, so this throws when the table is absent.
        db.execSQL("DROP TABLE " + getTableName());
    }
}
