/*
 * Reloads PositionRegistry.positions from a content provider on the calling thread. It clears the
 * shared list, then queries CONTENT_URI with the registry's projection. For each row it builds an
 * entry from the base and head info columns, looks it up in CityDatabase and adds any non-null
 * result. Errors are logged, the cursor is closed in finally, and the registry's loading flag is
 * cleared at the end so refresh can start a new load.
 */
package com.obtatec.quarivan.business.positions;

import android.database.Cursor;

import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.log.Logger;

class PositionLoader implements Runnable{
	final PositionRegistry registry;

	PositionLoader(PositionRegistry registry) {
		this.registry = registry;
	}

	@Override
	public void run() {
		Cursor cursor = null;
		// Cleared first, so during a load the list holds only the rows added so far, and it stays
		// empty if the query fails.
		PositionRegistry.positions.clear();
		CityDatabase db = CityDatabase.getInstance();

		try {
			cursor = AppComponents.appContext.getContentResolver().query(
					PositionRegistry.CONTENT_URI, registry.projection, null, null, null);
			
			if (cursor != null) {
				// On an empty cursor moveToFirst leaves isAfterLast true, so the loop body never
				// runs.
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					Logger.log("Reactor",
							"city name = "
									+ cursor.getString(cursor
											.getColumnIndex(PositionRegistry.BASE_INFO_COLUMN)));
					Logger.log("Reactor",
							"province name  = "
									+ cursor.getString(cursor
											.getColumnIndex(PositionRegistry.HEAD_INFO_COLUMN)));
					
					// Base info becomes the city name and head info the province name. What gets
					// stored is CityDatabase's result, not this temporary entry.
					PositionEntry entry = db.lookupCity(
							registry.createEntry(
									cursor.getString(cursor.getColumnIndex(
											PositionRegistry.BASE_INFO_COLUMN)),
									cursor.getString(cursor
											.getColumnIndex(PositionRegistry.HEAD_INFO_COLUMN))));

					if (entry != null)
						PositionRegistry.positions.add(entry);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			Logger.log("Reactor", "loading positions failed: " + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// Also reached after a logged exception, because the catch swallows it.
		registry.loading = false;
	}
}
