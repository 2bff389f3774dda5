/*
 * Reads the city list, local city and location index through PrefsCityStorage, then writes them
 * back through PrefsCityWriter. Both classes use the same preferences file and "citynames" key, so
 * the "name-code" string is replaced by "name-code-yes|no" entries. Everything is read before
 * saveCities runs.
 */
package com.obtatec.quarivan.restore;

import android.content.Context;

import java.util.ArrayList;

/**
 * Copies the v1.0 city list into the v1.2 city preferences.
 */
public class V10ToV12Upgrader implements Upgrader {
	
	@SuppressWarnings("unused")
	private static final String TAG = "Weather_v1.0To1.2";

	@Override
	public void upgrade(Context context) {
		
		PrefsCityStorage storage = new PrefsCityStorage(context);
		ArrayList list = storage.getCities2();
		CityInfo localCity = storage.getLocalCity();
		int localIndex = storage.getLocationIndex();
		
		PrefsCityWriter writer = new PrefsCityWriter(context);
		writer.saveCities(list, localCity, localIndex);
		
	}

}
