/*
 * Reads city data kept in the shared preference file under an older layout, for migration only;
 * the write operations throw. The cities are one string of entries split by "<->", each entry
 * holding a name and a code split by "-". A separate key holds the local-city entry and another
 * holds the location index.
 */
package com.obtatec.quarivan.citymigrate;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtatec.framework.component.AppConstants;

import java.util.ArrayList;

public class LegacyCityStore implements CityStore {
    private static final String PREFS_NAME = AppConstants.packageName + ".pres";
    private static final String KEY_CITY_NAMES = "citynames";
    private static final String KEY_LOCATION_INDEX = "locationIndex";
    private static final String KEY_LOCAL_CITY = "localcity";
    private static final String CITY_SEPARATOR = "<->";
    private static final String FIELD_SEPARATOR = "-";
    private SharedPreferences prefs;

    public LegacyCityStore(Context context) {
        initPrefs(context);
    }

    private void initPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public ArrayList getCities() {
        ArrayList<CityEntry> cities = new ArrayList<CityEntry>();
        // Example: "A-101<->B-202" yields A with code 101 and B with code 202. An entry with no
        // "-" makes ss[1] throw ArrayIndexOutOfBoundsException, and any field after a second "-"
        // is ignored.
        String names = prefs.getString(KEY_CITY_NAMES, EMPTY);
        if (!EMPTY.equals(names)) {
            String[] temp = names.split(CITY_SEPARATOR);
            for (String s : temp) {
                if (s != null) {
                    String[] ss = s.split(FIELD_SEPARATOR);
                    CityEntry city = new CityEntry();
                    city.setName(ss[0]);
                    city.setCode(ss[1]);
                    cities.add(city);
                }
            }
        }
        return cities;
    }

    @Override
    public void setMainCity(String cityCodeAndName) {
        // This store is read-only; any write attempt fails with a RuntimeException.
        throw new RuntimeException("Does not support this operation");
    }

    @Override
    public void saveCities(ArrayList cities, CityEntry location, int locationIndex) {
        throw new RuntimeException("Does not support this operation");
    }

    @Override
    public int getLocationIndex() {
        // Returns INVALID_INDEX (-1) when the key was never written.
        return prefs.getInt(KEY_LOCATION_INDEX, INVALID_INDEX);
    }

    @Override
    public CityEntry getLocalCity() {
        String stored = prefs.getString(KEY_LOCAL_CITY, EMPTY);
        CityEntry city = new CityEntry();
        // A missing local city still yields an entry, with an empty name and a null code, so
        // callers never receive null.
        if (EMPTY.equals(stored)) {
            city.setName(EMPTY);
        } else {
            String[] fields = stored.split(FIELD_SEPARATOR);
            city.setName(fields[0]);
            city.setCode(fields[1]);
        }
        return city;
    }
}
