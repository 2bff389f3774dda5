/*
 * Defines the weather key strings and a static map from each key to a drawable name, filled once
 * when the class is initialised. LockscreenResourceManager.getWeatherKey produces the keys, and
 * getWeatherDrawableName looks them up here.
 */
package com.obtatec.amiweatherlock.resources;

import java.util.HashMap;

public final class WeatherNameMap {

	/**
	 * Raw map of String keys to String names. It must stay declared above the static block,
	 * because static initialisers run in textual order and the block fills it.
	 */
	public static HashMap weatherNameMap = new HashMap();
	
	public final static String SUN_DAY = "sun_day";
    public final static String FOG_DAY = "fog_day";
    public final static String OVERCAST_DAY = "overcast_day";
    public final static String CLOUDY_DAY = "cloudy_day";
	public final static String SANDSTORM_DAY = "sandstorm_day";
    public final static String RAIN_DAY = "rain_day";
    public final static String DOWNPOUR_DAY = "downpour_day";
    /**
     * Holds the same text as THUNDERSHOWER_NIGHT, so both constants address one map entry.
     */
    public final static String THUNDERSHOWER_DAY = "thundershower_night";
    public final static String SNOW_DAY = "snow_day";
    public final static String HAIL_DAY = "hail_day";;
    public final static String FROST_DAY = "frost_day";
    public final static String DEFAULT_WEATHER= "default";
	
    public final static String SUN_NIGHT = "sun_night";
    public final static String FOG_NIGHT = "fog_night";
    public final static String OVERCAST_NIGHT = "overcast_night";
    public final static String CLOUDY_NIGHT = "cloudy_night";
	public final static String SANDSTORM_NIGHT = "sandstorm_night";
    public final static String RAIN_NIGHT = "rain_night";
    public final static String DOWNPOUR_NIGHT = "downpour_night";
    public final static String THUNDERSHOWER_NIGHT = "thundershower_night";
    public final static String SNOW_NIGHT = "snow_night";
    public final static String HAIL_NIGHT = "hail_night";;
    public final static String FROST_NIGHT = "frost_night";
	
    static{
    	// Runs once at class initialisation. Reading the key constants alone does not trigger it,
    	// as they are compile-time constants, but reading weatherNameMap does.
    	initWeatherNameMap();
    }
	
	/**
	 * HAIL and FROST keys get no entry. Several night keys reuse the value of their day key; for
	 * example, FOG_NIGHT and FOG_DAY both give the same name.
	 */
	private final static void initWeatherNameMap(){
		weatherNameMap.put(WeatherNameMap.SUN_DAY,"qingtian_baitian");
		weatherNameMap.put(WeatherNameMap.SUN_NIGHT, "qingtian_wanshang");
	    weatherNameMap.put(WeatherNameMap.FOG_DAY, "wu_baitian");
	    weatherNameMap.put(WeatherNameMap.FOG_NIGHT, "wu_baitian");
	    weatherNameMap.put(WeatherNameMap.OVERCAST_DAY,"yintian_baitian");
	    weatherNameMap.put(WeatherNameMap.OVERCAST_NIGHT,"yintian_baitian");
	    weatherNameMap.put(WeatherNameMap.CLOUDY_DAY,"duoyun_baitian");
	    weatherNameMap.put(WeatherNameMap.CLOUDY_NIGHT,"duoyun_wanshang");
	    weatherNameMap.put(WeatherNameMap.SANDSTORM_DAY,"shachenbao_baitian");
	    weatherNameMap.put(WeatherNameMap.SANDSTORM_NIGHT,"shachenbao_baitian");
	    weatherNameMap.put(WeatherNameMap.RAIN_DAY,"yu_baitian");
	    // RAIN_NIGHT and DOWNPOUR_NIGHT share a value, as do RAIN_DAY and DOWNPOUR_DAY.
	    weatherNameMap.put(WeatherNameMap.RAIN_NIGHT,"dabaoyu_baitian");
	    weatherNameMap.put(WeatherNameMap.DOWNPOUR_DAY,"yu_baitian");
	    weatherNameMap.put(WeatherNameMap.DOWNPOUR_NIGHT,"dabaoyu_baitian");
	    weatherNameMap.put(WeatherNameMap.THUNDERSHOWER_DAY,"leizhenyu_baitian");
	    // Same key as the line above, so this put replaces that entry with an equal value.
	    weatherNameMap.put(WeatherNameMap.THUNDERSHOWER_NIGHT,"leizhenyu_baitian");
	    weatherNameMap.put(WeatherNameMap.SNOW_DAY,"xue_baitian");
	    weatherNameMap.put(WeatherNameMap.SNOW_NIGHT,"xue_baitian");
	    weatherNameMap.put(WeatherNameMap.DEFAULT_WEATHER,"qingtian_baitian");
	}
	

}
