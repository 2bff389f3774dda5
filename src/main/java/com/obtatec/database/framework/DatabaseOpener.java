/*
 * Opens the app's SQLite databases by file name.
 */
package com.obtatec.database.framework;

import android.content.Context;

public final class DatabaseOpener {

    private DatabaseOpener() {
    }

    /**
     * The database file of that name in the app's database directory, created when missing; each
     * table is created the first time it is opened.
     */
    public static Database ofName(Context context, String name, int version) {
        return new SqliteDatabase(context, name, version);
    }
}
