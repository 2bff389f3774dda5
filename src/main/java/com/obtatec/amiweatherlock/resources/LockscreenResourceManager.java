/*
 * Maps numeric weather codes to weather keys, drawable names and icon ids, and fixes the directory
 * that weather resources are read from when the class loads. getWeatherKey picks a day or night
 * key from the current lockscreen time. getWeatherDrawableName turns that key into a name through
 * WeatherNameMap. getWeatherIconId uses its own fixed table and ignores the time.
 */
package com.obtatec.amiweatherlock.resources;

import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.amiweatherlock.framework.AppContext;
import com.obtatec.amiweatherlock.framework.LockscreenTime;
import com.obtatec.amiweatherlock.framework.Logger;

public class LockscreenResourceManager {
	
	/**
	 * Set once by the static block below and ends with a slash, so file names can be appended
	 * directly.
	 */
	public static String resourceDir = null;
	private static String TAG = "LockScreenResourceManager";
	
	static {		
		if(AppConfig.useSystemResources()){
			resourceDir = "/system/etc/weather/";
		}else{
			// Needs AppContext.mAppContext to hold a context when this class is first touched,
			// since it is dereferenced here.
			resourceDir = AppContext.mAppContext.getFilesDir()
					.getAbsolutePath() + "/video/in_cloud/";
		}
		Logger.d(TAG," dir "+resourceDir);
	}
	
    /**
     * Codes that share a case share a key. For example, 20 gives RAIN_DAY by day and RAIN_NIGHT by
     * night, while 0, 30 or any other code outside 1 to 29 gives DEFAULT_WEATHER in both branches.
     * The two switches group codes identically, so a change to one needs the same change in the
     * other.
     */
    public static String getWeatherKey(int weatherType){
    	if(LockscreenTime.getInstance().isDay()){	
    		switch(weatherType){
		        case 1:
		        case 4:
		        case 19:
		        case 24:
		        case 26:
		        case 29:
		        	return WeatherNameMap.SNOW_DAY;
		        case 3:
		        case 5:	
		        case 17:
		        case 28:
		        	return WeatherNameMap.DOWNPOUR_DAY;
		        case 6:
		        case 20:
		        case 25: 
		        case 27: 	
		        	return WeatherNameMap.RAIN_DAY;
		        case 8:
		        case 12:
		        case 15:
		        case 21:
		        case 22:
		        	return WeatherNameMap.SANDSTORM_DAY;
		        case 7: 
		        	return WeatherNameMap.CLOUDY_DAY;
		        case 23: 
		            return WeatherNameMap.OVERCAST_DAY;
		        case 10:
		        case 11:
		        case 13:
		        case 18:
		        	return WeatherNameMap.FOG_DAY;  	
		        case 9:
		        	return WeatherNameMap.THUNDERSHOWER_DAY;
		        case 2:	
		        	return WeatherNameMap.HAIL_DAY;
		        case 16:
		        	return WeatherNameMap.FROST_DAY;
		        case 14:
		        	return WeatherNameMap.SUN_DAY;
		        default:
		        	return WeatherNameMap.DEFAULT_WEATHER;
    		}
    		
    	}else{
    		switch(weatherType){
		        case 1:
		        case 4:
		        case 19:
		        case 24:
		        case 26:
		        case 29:
		        	return WeatherNameMap.SNOW_NIGHT;
		        case 3:
		        case 5:	
		        case 17:
		        case 28:
		        	return WeatherNameMap.DOWNPOUR_NIGHT;
		        case 6:
		        case 20:
		        case 25: 
		        case 27: 	
		        	return WeatherNameMap.RAIN_NIGHT;
		        case 8:
		        case 12:
		        case 15:
		        case 21:
		        case 22:
		        	return WeatherNameMap.SANDSTORM_NIGHT;
		        case 7: 
		        	return WeatherNameMap.CLOUDY_NIGHT;
		        case 23: 
		            return WeatherNameMap.OVERCAST_NIGHT;
		        case 10:
		        case 11:
		        case 13:
		        case 18:
		        	return WeatherNameMap.FOG_NIGHT;  	
		        case 9:
		        	return WeatherNameMap.THUNDERSHOWER_NIGHT;
		        case 2:	
		        	return WeatherNameMap.HAIL_NIGHT;
		        case 16:
		        	return WeatherNameMap.FROST_NIGHT;
		        case 14:
		        	return WeatherNameMap.SUN_NIGHT;
		        default:	   	
		        	return WeatherNameMap.DEFAULT_WEATHER;
    		}
    	}
    }
	
	/**
	 * Returns null when the key has no map entry; hail and frost keys have none, so codes 2 and 16
	 * yield null.
	 */
	public static String getWeatherDrawableName(int weatherType) {
		return (String)WeatherNameMap.weatherNameMap.get(getWeatherKey(weatherType));
	}
	
	/**
	 * Only codes 0 to 9 are listed, and each result equals 2130837966 plus the code: 3 gives
	 * 2130837969. Any other code keeps -1.
	 */
	public static int getWeatherIconId(int weatherType) {
		int weatherIcon = -1;
		switch (weatherType) {
		case 0:
			weatherIcon = 2130837966;
			break;
		case 1:
			weatherIcon = 2130837967;
			break;
		case 2:
			weatherIcon = 2130837968;
			break;
		case 3:
			weatherIcon = 2130837969;
			break;
		case 4:
			weatherIcon = 2130837970;
			break;
		case 5:
			weatherIcon = 2130837971;
			break;
		case 6:
			weatherIcon = 2130837972;
			break;
		case 7:
			weatherIcon = 2130837973;
			break;
		case 8:
			weatherIcon = 2130837974;
			break;
		case 9:
			weatherIcon = 2130837975;
			break;
		}
		return weatherIcon;
	}
}
