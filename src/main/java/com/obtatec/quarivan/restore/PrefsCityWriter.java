/*
 * Reads and writes "citynames" entries of the form "name-code-yes|no", joined by "<->", where
 * "yes" marks the located city. getCities2 parses the string and keeps the marked city and its
 * position in fields, which getLocalCity and getLocationIndex return. saveCities rebuilds the
 * string from a list and a location index. It also stores the first entry's text under "maincity".
 */
package com.obtatec.quarivan.restore;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtatec.framework.component.AppComponents;

import java.util.ArrayList;

/**
 * CityStorage over the v1.2 city preferences, used for upgrading.
 * getLocationIndex() and getLocalCity() are valid only after getCities2().
 */
public class PrefsCityWriter implements CityStorage {
	
	private static final String PREFS_NAME = AppComponents.PACKAGE_NAME + ".pres";
	private static final String CITY_NAMES_KEY = "citynames";
	private static final String MAIN_CITY_KEY = "maincity";
	
	private static final String CITY_SEPARATOR = "<->";
	private static final String FIELD_SEPARATOR = "-";
	
	private static final String YES = "yes";
	private static final String NO = "no";
	/**
	 * Distinct from UNSET_INDEX (-1), so "getCities2 not yet called" differs from "called, but no
	 * city marked".
	 */
	private static final int UNSET_LOCATION = -111;
	private static final int FIRST = 0;
	
	private SharedPreferences prefs;
	private CityInfo mainCity;
	private int locationIndex = UNSET_LOCATION;

	public PrefsCityWriter(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	@Override
	public ArrayList getCities2() {

		ArrayList cities = new ArrayList();
		// Reset so that a city from an earlier call is never returned after a re-read.
		mainCity = null;
		String codes = prefs.getString(CITY_NAMES_KEY, EMPTY_STRING);
		
		if (!EMPTY_STRING.equals(codes)) {
			
			String[] items = codes.split(CITY_SEPARATOR);
			
			for (String item : items) {
				// Each entry needs three fields, or indexing throws
				// ArrayIndexOutOfBoundsException.
				String[] fields = item.split(FIELD_SEPARATOR);
				CityInfo info = new CityInfo();
				info.setName(fields[FIRST]);
				info.setCode(fields[1]);
				// The index is the list size before the add, so a "yes" on the third entry gives
				// 2. A later "yes" replaces an earlier one.
				if(fields[2].equals(YES)) {
					locationIndex = cities.size();
					mainCity = info;
				}
				cities.add(info);
			}
			
		}
		
		// No marked city yields index -1 and a CityInfo with an empty name.
		if (mainCity == null) {
			locationIndex = UNSET_INDEX;
			mainCity = new CityInfo();
			mainCity.setName(EMPTY_STRING);
		}
		
		return cities;
	}

	@Override
	public int getLocationIndex() {
		// Throws until getCities2 has run at least once on this instance.
		if (locationIndex == UNSET_LOCATION) {
			throw new IllegalArgumentException("The location city is illegal, " +
					"you must invoke the method after getCities()");
		}
		return locationIndex;
	}

	@Override
	public CityInfo getLocalCity() {
		if (mainCity == null) {
			throw new IllegalArgumentException("The location city is null," +
					" you must invoke the method after getCities()");
		}
		return mainCity;
	}

	@Override
	public void saveCities(ArrayList cities, CityInfo localCity, int localIndex) {
		// An empty list writes nothing and leaves the stored values as they were.
		if (cities.size() != 0) {
			
			StringBuilder sb = new StringBuilder();
			
			// For cities A(101) and B(102) with localIndex 1, "maincity" gets "A-101-no" and
			// "citynames" gets "A-101-no<->B-102-yes".
			CityInfo main = (CityInfo) cities.get(FIRST);
			sb.append(main.getName()).append(FIELD_SEPARATOR);
			sb.append(main.getCode()).append(FIELD_SEPARATOR);
			
			boolean isLocation = (localIndex == FIRST ? true : false);
			sb.append(isLocation ? YES : NO);
			
			String mainCityStr = sb.toString();
			// Stored before the loop appends further entries, so "maincity" holds only the first
			// entry.
			setMainCity(mainCityStr);
			
			
			int len = cities.size();
			for (int i = 1; i < len; i++) {
				CityInfo info = (CityInfo) cities.get(i);
				sb.append(CITY_SEPARATOR).append(info.getName());
				sb.append(FIELD_SEPARATOR).append(info.getCode());
				sb.append(FIELD_SEPARATOR);
				
				isLocation = (i == localIndex ? true : false);
				sb.append(isLocation ? YES : NO);
			}
			
			String codesStr = sb.toString();
			// commit writes synchronously before returning.
			prefs.edit().putString(CITY_NAMES_KEY, codesStr).commit();

		}
	}
	@Override
	public void setMainCity(String cityName) {
		
		prefs.edit().putString(MAIN_CITY_KEY, cityName).commit();
		
	}

}
