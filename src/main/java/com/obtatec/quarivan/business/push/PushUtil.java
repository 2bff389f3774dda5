/*
 * Shared helpers for push tags and settings. They define the three type prefixes, build tag lists
 * by joining a prefix with a city, check the per-type switches in WeatherPrefStorage, and keep a
 * bind flag in default shared preferences. They also format string arrays and read manifest
 * meta-data strings.
 */
package com.obtatec.quarivan.business.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PushUtil {
	public static final boolean DEBUG = true;

	private static final String TAG = "PushUtil";
	
	/**
	 * Each prefix is both a push type and the start of every tag of that type; PushManagerHelper
	 * matches incoming types against them by substring.
	 */
	public static final String PREFIX_RAIN_ALARM = "rainAlarm-";
	public static final String PREFIX_INDEX_UMBRELLA = "index-u-";
	public static final String PREFIX_INDEX_WINDPOWER = "index-w-";

	public static final String KEY_API_KEY = "api_key";
	public static final String API_KEY = "YOUR_BAIDU_API_KEY";

	private static final String KEY_BAIDU_BIND_FLAG = "baidu_bind_flag";
	private static final String PREFIX_TEST = "test-";
	private static final String TAG_SEPARATOR = "-";

	private static final String[] PUSH_TYPES = new String[] {
			PREFIX_RAIN_ALARM,
			PREFIX_INDEX_UMBRELLA,
			PREFIX_INDEX_WINDPOWER
	};
	
	/**
	 * Returns a read-only view in the fixed order rain alarm, umbrella, wind power, which the tag
	 * loops in PushManagerHelper follow.
	 */
	public static List<String> getPushTypes() {
		return Collections.unmodifiableList(Arrays.asList(PUSH_TYPES));
	}
	
	/**
	 * Returns null for an empty city or on any exception. A city with a dash uses its second
	 * segment, so "Prov-CityA" gives "rainAlarm-CityA", while "CityA-" splits to one element and
	 * ends in the catch with null. When the weather test directory exists, the tag gets the
	 * "test-" prefix. Commas then split the result into several tags.
	 */
	public static List<String> buildTags(String tagName, String currentCity) {
		List<String> tags = null;
		try {
			String tagWithCity;
			if (StringUtils.isNull(currentCity)) {
				return null;
			}
			if (currentCity.contains(TAG_SEPARATOR)) {
				String[] split = currentCity.split(TAG_SEPARATOR);
				tagWithCity = tagName + split[1];
			} else {
				tagWithCity = tagName + currentCity;
			}

			if (DisplayUtils.hasWeatherTestDir()) {
				tagWithCity = PREFIX_TEST + tagWithCity;
			}
			tags = splitTags(tagWithCity);
		} catch (Exception e) {
		}
		return tags;
	}
	
	public static boolean hasAnyPushEnabled(WeatherPrefStorage settings) {
		return settings.isNotificationPushRain()
				|| settings.isNotificationPushUmbrella()
				|| settings.isNotificationPushWind();
	}

	/**
	 * Any type other than umbrella or rain alarm reports the wind switch.
	 */
	public static boolean isTypeEnabled(WeatherPrefStorage settings, String type) {
		if (type.equals(PushUtil.PREFIX_INDEX_UMBRELLA)) {
			return settings.isNotificationPushUmbrella();
		} else if (type.equals(PushUtil.PREFIX_RAIN_ALARM)) {
			return settings.isNotificationPushRain();
		} else
			return settings.isNotificationPushWind();
	}

	/**
	 * Bound means the stored flag equals 1; an absent flag reads as 0.
	 */
	public static boolean isBaiduBound(Context context) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		return sp.getInt(KEY_BAIDU_BIND_FLAG, 0) == 1;
	}

	/**
	 * Splits on every comma and keeps empty pieces, so "a,,b" gives "a", "", "b", and a string
	 * with no comma gives a one-element list.
	 */
	private static List<String> splitTags(String tags) {
		List<String> ret = null;
		if (StringUtils.isNull(tags)) {
			return null;
		}

		ret = new ArrayList<String>();
		int begin = tags.indexOf(',');
		while (begin != -1) {
			String tag = tags.substring(0, begin);
			ret.add(tag);
			tags = tags.substring(begin + 1);
			begin = tags.indexOf(',');
		}
		ret.add(tags);
		return ret;
	}

	public static void setBaiduBindFlag(Context context, int flag) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = sp.edit();
		edit.putInt(KEY_BAIDU_BIND_FLAG, flag);
		// commit writes synchronously and blocks until the preference file is saved.
		edit.commit();
	}
	
	/**
	 * Null gives an empty string. Otherwise each element is followed by ", ", including the last,
	 * so {"a","b"} gives "a, b, ".
	 */
	public static String joinArray(String[] strs) {
		StringBuilder sb; 
		if (strs == null) {
			return "";
		} else {
			sb = new StringBuilder();
			for (String tag : strs) {
				sb.append(tag).append(", ");
			}
		}
		return sb.toString();
	}
	
	/**
	 * Looks up a manifest meta-data string for this package. A null context or key, an unknown
	 * package, a missing meta-data bundle or a missing key all give null.
	 */
	public static String getMetaDataString(Context context, String key) {
		try {
			Bundle metaData = null;
			ApplicationInfo ai = null;
			if (context == null || key == null) {
				return null;
			}

			ai = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (null != ai) {
				metaData = ai.metaData;
			}
			if (null != metaData) {
				return metaData.getString(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}

		return null;
	}
}
