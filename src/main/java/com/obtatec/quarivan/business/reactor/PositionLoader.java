/*
 * Runs one load of positions from the provider into ReactorPositionManager.cachedPositions. It
 * clears the list and then queries the owner's columns. For each row it builds a PositionInfo from
 * the base-info and head-info columns and resolves it through the city database. Only non-null
 * results are kept.
 */
package com.obtatec.quarivan.business.reactor;

import android.database.Cursor;

import com.obtatec.quarivan.framework.city.CityDatabase;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;

class PositionLoader implements Runnable {
	final ReactorPositionManager owner;
	PositionLoader(ReactorPositionManager owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Cursor cursor = null;
		// Clearing first means readers see an empty list until rows are added again.
		ReactorPositionManager.cachedPositions.clear();
		CityDatabase cityDb = CityDatabase.getInstance();
		try {
			cursor = AppConstants.appContext.getContentResolver().query(
					ReactorPositionManager.CONTENT_URI,owner.columns, null, null, null);
			if (cursor != null) {
				
                Logger.verbose("Reactor", "" + cursor.getCount());
				
				
				// On an empty cursor moveToFirst leaves it after the last row, so the loop body
				// never runs.
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
                    Logger.verbose("Reactor", "city name = " + cursor.getString(cursor.getColumnIndex(ReactorPositionManager.POSITION_BASE_INFO)));
                    Logger.verbose("Reactor", "province name  = " + cursor.getString(cursor.getColumnIndex(ReactorPositionManager.POSITION_HEAD_INFO)));
					// The base-info column becomes the name and the head-info column the province.
					PositionInfo pos = owner.createPosition(cursor.getString(cursor.getColumnIndex(ReactorPositionManager.POSITION_BASE_INFO)),
							cursor.getString(cursor.getColumnIndex(ReactorPositionManager.POSITION_HEAD_INFO)));
					// Resolution can return null, and those rows are dropped rather than cached.
					pos = cityDb.resolvePosition(pos);
					if (pos != null) {
						ReactorPositionManager.cachedPositions.add(pos);
					}
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			Logger.verbose("Reactor", "loading positions failed: " + e);
		} finally {
			// The cursor is closed on both success and failure.
			if (cursor != null) {
				cursor.close();
			}
		}
		
        Logger.verbose("Reactor", "over =================");
		// Reset after the finally block, so a failed load still lets the next loadPositions call
		// start a new thread.
		owner.loading = false;
	}
}
