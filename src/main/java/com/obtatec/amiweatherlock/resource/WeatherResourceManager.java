/*
 * Maps a weather state code to a named key and then to a video name, and maps a grade to a
 * drawable id. The static block sets baseDir once, at class load: to a system directory when
 * BuildFlags reports system weather, otherwise to a folder under the app's files directory.
 * AppGlobals.appContext must therefore be set before this class is first used.
 */
package com.obtatec.amiweatherlock.resource;

import com.obtatec.amiweatherlock.R;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.amiweatherlock.framework.AppGlobals;
import com.obtatec.amiweatherlock.framework.DayNightChecker;
import com.obtatec.amiweatherlock.framework.LockLog;

public class WeatherResourceManager {
	public static String baseDir = null;
	private static String TAG = "LockScreenResourceManager";
	static {
		if (BuildFlags.isSystemWeatherAvailable()) {
			baseDir = "/system/etc/weather/";
		} else {
			baseDir = AppGlobals.appContext.getFilesDir().getAbsolutePath()
					+ "/video/in_cloud/";
		}
		LockLog.logWithTag(TAG, " dir " + baseDir);
	}

	public static String getWeatherKey(final int weatherCode) {
		// Only a day-or-evening flag is read, so evening gets the day keys, while
		// LockscreenResources keeps evening separate.
		final boolean isDay = DayNightChecker.getInstance().isDayOrEvening();
		if (isDay) {
			switch (weatherCode) {
			case 14:
				return WeatherIconNames.SUN_DAY;
			case 10:
			case 11:
			case 13:
			case 18:
				return WeatherIconNames.FOG_DAY;
			case 23:
				return WeatherIconNames.OVERCAST_DAY;
			case 7:
				return WeatherIconNames.CLOUDY_DAY;
			case 8:
			case 12:
			case 15:
			case 21:
			case 22:
				return WeatherIconNames.SANDSTORM_DAY;
			case 6:
			case 20:
			case 25:
			case 27:
				return WeatherIconNames.RAIN_DAY;
			case 3:
			case 5:
			case 17:
			case 28:
				return WeatherIconNames.DOWNPOUR_DAY;
			case 9:
				// Code 9 returns the constant named for night even in daytime; it holds the same
				// string as THUNDERSHOWER_NIGHT_ALT, so day and night give one key.
				return WeatherIconNames.THUNDERSHOWER_NIGHT;
			case 1:
			case 4:
			case 19:
			case 24:
			case 26:
			case 29:
				return WeatherIconNames.SNOW_DAY;
			case 2:
				return WeatherIconNames.HAIL_DAY;

			case 16:
				return WeatherIconNames.FROST_DAY;
			// Unknown codes, such as 0 or 30, give the default key in both branches.
			default:
				return WeatherIconNames.DEFAULT;
			}
		}
		switch (weatherCode) {
		case 3:
		case 5:
		case 17:
		case 28:
			return WeatherIconNames.DOWNPOUR_NIGHT;
		case 1:
		case 4:
		case 19:
		case 24:
		case 26:
		case 29:
			return WeatherIconNames.SNOW_NIGHT;
		case 2:
			return WeatherIconNames.HAIL_NIGHT;
		case 9:
			return WeatherIconNames.THUNDERSHOWER_NIGHT_ALT;
		case 10:
		case 11:
		case 13:
		case 18:
			return WeatherIconNames.FOG_NIGHT;
		case 23:
			return WeatherIconNames.OVERCAST_NIGHT;
		case 7:
			return WeatherIconNames.CLOUDY_NIGHT;
		case 8:
		case 12:
		case 15:
		case 21:
		case 22:
			return WeatherIconNames.SANDSTORM_NIGHT;
		case 6:
		case 20:
		case 25:
		case 27:
			return WeatherIconNames.RAIN_NIGHT;
		case 14:
			return WeatherIconNames.SUN_NIGHT;
		case 16:
			return WeatherIconNames.FROST_NIGHT;
		default:
			return WeatherIconNames.DEFAULT;
		}
	}


	public static String getVideoName(final int weatherCode) {
		// Returns null for keys that have no entry in videoNames, namely the hail and frost keys
		// from codes 2 and 16.
		return WeatherIconNames.videoNames.get(getWeatherKey(weatherCode));
	}

	// drawable resource ids for grade levels 0 to 9
	public static int getGradeIconRes(final int grade) {
		// Stays -1 for any grade outside 0 to 9; case -1 shares the default path, so it also gives
		// -1.
		int rid = -1;
		switch (grade) {
		case 0:
			rid = 2130838023;
			break;
		case 1:
			rid = R.drawable.message_icon;
			break;
		case 2:
			rid = 2130838025;
			break;
		case 3:
			rid = 2130838026;
			break;
		case 4:
			rid = 2130838027;
			break;
		case 5:
			rid = 2130838028;
			break;
		case 6:
			rid = R.drawable.munion_actionbar_account_login_selector;
			break;
		case 7:
			rid = 2130838030;
			break;
		case 8:
			rid = 2130838031;
			break;
		case 9:
			rid = 2130838032;
			break;
		case -1:
		default:
			break;
		}
		return rid;
	}
}
