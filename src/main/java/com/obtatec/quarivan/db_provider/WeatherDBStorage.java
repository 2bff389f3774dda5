/*
 * Connects the city list to the weather database. loadAllCities reads the stored weather for each
 * city that CityDataController returns, and saveCity writes weather back only for cities listed in
 * WeatherPrefStorage. Both lookups use the Context given at construction.
 */
package com.obtatec.quarivan.db_provider;

import android.content.Context;

import com.quarivan.library.data.WeatherData;
import com.quarivan.library.db.WeatherDatabase;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 所有城市的信息进行存储
 */
public class WeatherDBStorage {
    private static final String TAG = "Weather_WeatherDBStorage";

    public static final int FLAG_UNSET = 0;
    public static final int FLAG_SET = 1;

    private Context mContext;

    public WeatherDBStorage(Context context) {
        mContext = context;
    }

    /**
     * The result keeps the order of the city list. A city with no stored data is skipped, an entry
     * equal to one already collected is not added again, and an exception for one city is dropped
     * so the remaining cities still load. An empty city list returns an empty list.
     */
    public ArrayList loadAllCities() {
        ArrayList localCities = new ArrayList();
        LinkedList cities = CityDataController.getInstance().getCities(mContext);
        int count = cities.size();
        if (count == 0) {
        	return localCities;
        }
        
        for (int i = 0; i < count; i++) {
        	try {
        		WeatherData cityData = WeatherDatabase.loadWeatherData(((City) cities.get(i)).getCity());
        		if (cityData != null) {
        			Logger.log(TAG, "loadAllCityCompletedata >>>>>>>" + "city = " + cityData.getCity());
        			if (!localCities.contains(cityData)){
        				localCities.add(cityData);
        			}
        		}
        	} catch (Exception e) {
        	}
        }
        
        return localCities;
    }
    
    /**
     * Saves the weather data if its city is one of the stored cities
     */
    public void saveCity(WeatherData weatherData) {
    	if (weatherData == null) {
    		return;
    	}
    	
    	// A new WeatherPrefStorage is built on each call and queried with the data's city string.
    	// On a miss the method returns silently.
    	WeatherPrefStorage prefStorage = new WeatherPrefStorage(mContext);
    	boolean isFavorCity = prefStorage.containsCity(weatherData.getCity());
    	if (isFavorCity) {
    		WeatherDatabase.saveWeatherData(weatherData);
    	}
    }

}
