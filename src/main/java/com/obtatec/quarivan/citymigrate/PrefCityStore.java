/*
 * Stores the city list in the same preference file and citynames key that the legacy store reads.
 * Each entry here carries a third yes/no field that marks the location city. getCities parses that
 * string and caches the marked city, so getLocationIndex and getLocalCity depend on getCities
 * having run first on the same instance. saveCities writes the list back and also records the
 * first city under maincity.
 */
package com.obtatec.quarivan.citymigrate;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtatec.framework.component.AppConstants;

import java.util.ArrayList;

public class PrefCityStore implements CityStore {
    private static final String PREFS_NAME = AppConstants.packageName + ".pres";
    private static final String KEY_CITY_NAMES = "citynames";
    private static final String CITY_SEPARATOR = "<->";
    private static final String KEY_MAIN_CITY = "maincity";
    private static final String FIELD_SEPARATOR = "-";
    private static final String FLAG_YES = "yes";
    private static final String FLAG_NO = "no";
    /**
     * Sentinel distinct from INVALID_INDEX, meaning getCities has not assigned the index yet.
     */
    private static final int UNSET_LOCATION_INDEX = -111;
    private static final int MAIN_INDEX = 0;
    private int locationIndex = UNSET_LOCATION_INDEX;
    private CityEntry locationCity;
    private SharedPreferences prefs;

    public PrefCityStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public ArrayList<CityEntry> getCities() {
        ArrayList<CityEntry> cities = new ArrayList<CityEntry>();
        locationCity = null;
        String names = prefs.getString(KEY_CITY_NAMES, EMPTY);
        if (!EMPTY.equals(names)) {
            String[] temp = names.split(CITY_SEPARATOR);
            for (String s : temp) {
                // Example: "A-101-yes<->B-202-no" gives A and B and makes A the location city; if
                // several entries say yes, the last one wins. An entry with fewer than three
                // fields throws ArrayIndexOutOfBoundsException.
                String[] ss = s.split(FIELD_SEPARATOR);
                CityEntry city = new CityEntry();
                city.setName(ss[0]);
                city.setCode(ss[1]);
                if (ss[2].equals(FLAG_YES)) {
                    locationIndex = cities.size();
                    locationCity = city;
                }
                cities.add(city);
            }
        }
        // When no entry is marked yes, the index becomes INVALID_INDEX and a placeholder entry
        // with an empty name stands in for the location city.
        if (locationCity == null) {
            locationIndex = INVALID_INDEX;
            locationCity = new CityEntry();
            locationCity.setName(EMPTY);
        }
        return cities;
    }

    @Override
    public void setMainCity(String cityCodeAndName) {
        prefs.edit().putString(KEY_MAIN_CITY, cityCodeAndName).commit();
    }

    @Override
    public void saveCities(ArrayList cities, CityEntry location, int locationIndex) {
        // An empty list leaves both stored keys unchanged.
        if (cities.size() == 0)
            return;
        StringBuilder sb = new StringBuilder();
        CityEntry mainCity = (CityEntry) cities.get(MAIN_INDEX);
        sb.append(mainCity.getName()).append(FIELD_SEPARATOR).append(mainCity.getCode());
        sb.append(FIELD_SEPARATOR);
        // Example: cities [A, B] with locationIndex 1 store maincity "A-101-no" and citynames
        // "A-101-no<->B-202-yes". The builder is reused, so citynames always starts with the
        // main-city text.
        sb.append((locationIndex == MAIN_INDEX) ? FLAG_YES : FLAG_NO);
        setMainCity(sb.toString());
        for (int i = 1, size = cities.size(); i < size; ++i) {
            CityEntry city = (CityEntry) cities.get(i);
            sb.append(CITY_SEPARATOR);
            sb.append(city.getName()).append(FIELD_SEPARATOR).append(city.getCode());
            sb.append(FIELD_SEPARATOR);
            sb.append((i == locationIndex) ? FLAG_YES : FLAG_NO);
        }
        prefs.edit().putString(KEY_CITY_NAMES, sb.toString()).commit();
    }

    @Override
    public int getLocationIndex() {
        // Throws while getCities has not yet assigned an index on this instance.
        if (locationIndex == UNSET_LOCATION_INDEX)
            throw new IllegalArgumentException(
                    "The location city is illegal, you must invoke the method after getCities()");
        return locationIndex;
    }

    @Override
    public CityEntry getLocalCity() {
        if (locationCity == null)
            throw new IllegalArgumentException(
                    "The location city is null, you must invoke the method after getCities()");
        return locationCity;
    }
}
