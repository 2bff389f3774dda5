/*
 * Something that hands out all its rows as a cursor, as CachedTable loads them.
 */
package com.obtatec.database.framework;

import android.database.Cursor;

public interface CursorSource {

    Cursor getCursor();
}
