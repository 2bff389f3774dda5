package com.obtatec.quarivan.restore;

import java.util.ArrayList;

/**
 * Simple interface defines the city management methods.
 */
public interface CityStorage {
	
	//The value of UNSET_INDEX indicate that uninitialized locationIndex.
	public final static int UNSET_INDEX = -1;
	//The value of EMPTY_STRING indicate that uninitialized cityName.
	public final static String EMPTY_STRING = "";
	
	/**
	 * Obtains all city information.
	 */
	public ArrayList getCities2();
	
	/**
	 * Returns the Location index of the cities that you established.
	 * @return int
	 */
	public int getLocationIndex();
	
	/**
	 * @return a CityInfo that Contains detailed info about city location.
	 */
	public CityInfo getLocalCity();
	
	/**
	 * Saves all cities; locationIndex marks the located city in the list.
	 */
	public void saveCities(ArrayList cities, CityInfo localCity, int locationIndex);
	
	/**
	 * Stores the main city.
	 */
	public void setMainCity(String cityName);

}
