/*
 * Closes a cursor or a database; null is let through.
 */
package com.obtatec.database.framework;

import android.database.Cursor;

public final class DatabaseUtils {

    private DatabaseUtils() {
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public static void closeDatabase(Database database) {
        if (database != null) {
            database.close();
        }
    }
}
