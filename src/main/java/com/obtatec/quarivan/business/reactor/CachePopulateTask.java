/*
 * Rebuilds ContactPositionCache.cachedPositions on the loader thread. It clears the list, queries
 * every row of the reactor provider with the cache's projection, and turns each row's base and
 * head info columns into a PositionInfo. Only non-null results of CityDatabase.resolvePosition are
 * kept. Any exception is swallowed and ends the loop, leaving whatever was added so far; the
 * cursor is closed in finally and the loading flag is reset last.
 */
package com.obtatec.quarivan.business.reactor;

import android.database.Cursor;

import com.obtatec.quarivan.framework.city.CityDatabase;
import com.obtatec.framework.component.AppContextHolder;
import com.obtatec.framework.log.Logger;

class CachePopulateTask implements Runnable {

    final ContactPositionCache cache;

    CachePopulateTask(ContactPositionCache cache) {
        this.cache = cache;
    }

    public void run() {
        Cursor cursor = null;
        // Cleared before querying, so a null cursor or a failure leaves the list empty or partial
        // rather than stale.
        ContactPositionCache.cachedPositions.clear();   
        CityDatabase mDatabase = CityDatabase.getInstance();
        try {
            cursor = AppContextHolder.APP_CONTEXT.getContentResolver().query(
                    ContactPositionCache.CONTENT_URI,
                    cache.projection, //字段名
                    null,
                    null, 
                    null);
            if (cursor != null) {
            	Logger.V("Reactor",""+cursor.getCount());
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    Logger.V("Reactor","city name = "+cursor.getString(cursor
                                    .getColumnIndex(ContactPositionCache.POSITION_BASE_INFO_COLUMN)));
                    Logger.V("Reactor","province name  = "+cursor.getString(cursor
                                    .getColumnIndex(ContactPositionCache.POSITION_HEAD_INFO_COLUMN)));
                    PositionInfo pieces = cache.newPositionInfo(
                            cursor.getString(cursor
                                    .getColumnIndex(ContactPositionCache.POSITION_BASE_INFO_COLUMN)),
                            cursor.getString(cursor
                                    .getColumnIndex(ContactPositionCache.POSITION_HEAD_INFO_COLUMN)));
                    
                    PositionInfo city = mDatabase.resolvePosition(pieces);
                    // Rows the city database cannot resolve are dropped.
                    if (city != null) ContactPositionCache.cachedPositions.add(city);
                }
            }
        } catch (Exception e) {
        } finally {
            if(cursor != null)cursor.close();
        }
        Logger.V("Reactor","over =================");
        cache.loading = false;
    }
}
