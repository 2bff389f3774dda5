/*
 * Reads the older city preferences, which share their file and "citynames" key with
 * PrefsCityWriter. "citynames" holds entries separated by "<->", each in the form "name-code".
 * "localcity" uses the same form, and "locationIndex" is an int. For example, "A-101<->B-102"
 * yields the cities (A, 101) and (B, 102). Both write methods throw, so this class only reads.
 */
package com.obtatec.quarivan.restore;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtatec.framework.component.AppComponents;

import java.util.ArrayList;

public class PrefsCityStorage implements CityStorage {
	
	private static final String PREFS_NAME = AppComponents.PACKAGE_NAME + ".pres";
	private static final String CITY_NAMES_KEY = "citynames";
	
	private static final String LOCATION_INDEX_KEY = "locationIndex";
	private static final String LOCAL_CITY_KEY = "localcity";
	
	private static final String CITY_SEPARATOR = "<->";
	private static final String FIELD_SEPARATOR = "-";
	
	private SharedPreferences prefs;

	public PrefsCityStorage(Context context) {
		
		init(context);
		
	}
	
	private void init(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		
	}

	@Override
	public ArrayList getCities2() {

		ArrayList cityList = new ArrayList();
		
		// A missing key reads as the empty string and yields an empty list.
		String cityCodes = prefs.getString(CITY_NAMES_KEY, EMPTY_STRING);
		
		if (!EMPTY_STRING.equals(cityCodes)) {
			String[] codes = cityCodes.split(CITY_SEPARATOR);
			for (String tmp : codes) {
				if (tmp != null) {
					// Each entry needs a "-" or temp[1] throws ArrayIndexOutOfBoundsException.
					// Extra fields are ignored, so "A-101-yes" reads as name A and code 101.
					String[] temp = tmp.split(FIELD_SEPARATOR);
					CityInfo info = new CityInfo();
					info.setName(temp[0]);
					info.setCode(temp[1]);
					cityList.add(info);
				}
			}
		}

		return cityList;
	}
	
	@Override
	public int getLocationIndex() {
		// Returns UNSET_INDEX (-1) when no index was ever stored.
		return prefs.getInt(LOCATION_INDEX_KEY, UNSET_INDEX);  
	}
	
	@Override
	public CityInfo getLocalCity() {
		
		String cityStr = prefs.getString(LOCAL_CITY_KEY, EMPTY_STRING);
		CityInfo info = new CityInfo();
		// With no stored local city, the result has an empty name and a null code.
		if (EMPTY_STRING.equals(cityStr)) {
			info.setName(EMPTY_STRING);
		} else {
			String[] fields = cityStr.split(FIELD_SEPARATOR);
			info.setName(fields[0]);
			info.setCode(fields[1]);
		}
		
		return info;
	}
	
	@Override
	public void saveCities(ArrayList cities, CityInfo mainCity, int locationIndex) {
		
		// Always throws, since this class never writes.
		throw new RuntimeException("Does not support this operation");
		
	}
	
	@Override
	public void setMainCity(String provinceAndCity) {
		
		throw new RuntimeException("Does not support this operation");	
	}

}
