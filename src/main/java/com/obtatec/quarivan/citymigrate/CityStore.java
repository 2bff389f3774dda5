/*
 * Common read and write operations for city lists, with the empty-string and -1 defaults that both
 * stores use.
 */
package com.obtatec.quarivan.citymigrate;

import java.util.ArrayList;

public interface CityStore {
    static final String EMPTY = "";
    static final int INVALID_INDEX = -1;

    public ArrayList getCities();

    public void setMainCity(String cityCodeAndName);

    public void saveCities(ArrayList cities, CityEntry location, int locationIndex);

    public int getLocationIndex();

    public CityEntry getLocalCity();
}
