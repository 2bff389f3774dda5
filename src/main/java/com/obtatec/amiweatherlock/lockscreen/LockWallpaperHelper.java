/*
 * Loads the user's custom lock wallpaper from the app's files directory and maps weather codes to
 * static background resource names. The wallpaper is cached in DrawableCache under its path. The
 * cached copy is reused only while the file's modification time equals the one recorded in
 * WallpaperState; a changed file is decoded again. backgroundMap is filled once in a static
 * initializer and read by getBackgroundForCondition.
 */
package com.obtatec.amiweatherlock.lockscreen;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.HashMap;

import com.obtatec.amiweatherlock.framework.AppContext;
import com.obtatec.amiweatherlock.framework.Logger;
import com.obtatec.amiweatherlock.framework.ResourceReader;
import com.obtatec.amiweatherlock.framework.WallpaperSettings;
import com.obtatec.amiweatherlock.framework.WallpaperState;
import com.obtatec.amiweatherlock.resources.DrawableCache;
import com.obtatec.amiweatherlock.resources.LockscreenResourceManager;

/**
 * 加载自定义锁屏壁纸以及天气背景工具类
 *
 */
public class LockWallpaperHelper{
    /**
     * Raw public map from a weather key such as "rain_day" to a background name; lookups must be
     * cast to String.
     */
    public static HashMap backgroundMap = new HashMap<String,String>();
    public static boolean hasWallpaper() {
        // A wallpaper counts only when the setting is enabled and the file exists; loadWallpaper
        // itself ignores the setting.
        String path = AppContext.mAppContext.getFilesDir().getAbsolutePath() + "/lock/lockwallpaper.png";
        return WallpaperSettings.getInstance().isEnabled() && new File(path).exists();
    }

    public static Drawable loadWallpaper() {
        Drawable drawable = null;
        String path = AppContext.mAppContext.getFilesDir().getAbsolutePath() + "/lock/lockwallpaper.png";
        
        if(new File(path).exists()){
        	Logger.d("file "+path);
            // Cache reuse needs an exact time match; a file rewritten later has a newer time and
            // is decoded again.
            if(new File(path).lastModified() == WallpaperState.lastUpdateMillis){
            	drawable = DrawableCache.getInstance().getDrawable(path);
            	Logger.d("file @@@@@"+path);
            	// A cache miss with an unchanged time falls through and decodes the file again.
            	if(drawable !=null){
            		return drawable;
            	}
            }else{
            	// Records the new time first, so the next call can use the cache entry stored
            	// below.
            	WallpaperState.lastUpdateMillis = new File(path).lastModified();	
            }
        	Logger.d("file #####"+path);
            // createFromPath returns null when the file cannot be decoded, and that null is what
            // this method returns.
            drawable = Drawable.createFromPath(path);
            DrawableCache.getInstance().putDrawableByKey(path, drawable);
        }
        
        // Also null when the file does not exist.
        return drawable;
    }
    
    static{
        initBackgroundMap();
    }
    
    private static final void initBackgroundMap(){
        backgroundMap.put("sun_day", "bg_static_sun_day2");
        backgroundMap.put("sun_night", "bg_static_sun_night2");
        // Several night keys reuse the day image, such as fog, overcast, sandstorm, snow and hail;
        // rain at night uses the downpour image.
        backgroundMap.put("fog_day", "bg_static_fog_day2");
        backgroundMap.put("fog_night", "bg_static_fog_day2");
        backgroundMap.put("overcast_day", "bg_static_overcast_day2");
        backgroundMap.put("overcast_night", "bg_static_overcast_day2");
        backgroundMap.put("cloudy_day", "bg_static_cloudy_day2");
        backgroundMap.put("cloudy_night", "bg_static_cloudy_night2");
        backgroundMap.put("sandstorm_day", "bg_static_sandstorm_day2");
        backgroundMap.put("sandstorm_night", "bg_static_sandstorm_day2");
        backgroundMap.put("rain_day", "bg_static_rain_day2");
        backgroundMap.put("rain_night", "bg_static_downpour_day2");
        backgroundMap.put("downpour_day", "bg_static_rain_day2");
        backgroundMap.put("downpour_night", "bg_static_downpour_day2");
        // The same key is put twice, so there is no thundershower day entry; frost takes the snow
        // image, as on the main screen.
        backgroundMap.put("thundershower_night", "bg_static_thundershower_day2");
        backgroundMap.put("thundershower_night", "bg_static_thundershower_day2");
        backgroundMap.put("snow_day", "bg_static_snow_day2");
        backgroundMap.put("snow_night", "bg_static_snow_day2");
        backgroundMap.put("hail_day", "bg_static_hail_day2");
        backgroundMap.put("hail_night", "bg_static_hail_day2");
        backgroundMap.put("frost_day", "bg_static_snow_day2");
        backgroundMap.put("frost_night", "bg_static_snow_day2");
        // Stored under the key "default"; nothing here falls back to it, so a key with no entry
        // gives null.
        backgroundMap.put("default", "bg_static_sun_day2");
    }
    
    
    public  static String  getBackgroundForCondition(String weatherInfo){
        ResourceReader reader = new ResourceReader(AppContext.mAppContext);
        // The text is turned into a code and then back into a map key, so any texts that map to
        // the same key get the same background.
        int ini_weather = reader.parseWeatherCode(weatherInfo);
        weatherInfo = LockscreenResourceManager.getWeatherKey(ini_weather);
        
        // Null when the derived key has no entry, for example "thundershower_day".
        return (String)backgroundMap.get(weatherInfo);
    }
}
