/*
 * Loads the current weather condition by building a condition source and querying it. Each call
 * builds a fresh source backed by a content provider.
 */
package com.obtatec.amiweatherlock.condition;

import com.obtatec.amiweatherlock.framework.AppContext;
import com.obtatec.amiweatherlock.framework.MediaSourceHelper;

public class ConditionLoader {
	public static WeatherCondition load() {
		ConditionSource source = createSource();
		// Returns null when the source finds no row or its query fails.
		return source.load();
	}
	
	private static ConditionSource createSource() {
		return new ContentConditionSource();
	}

	private static boolean isCurrentPackageValid() {
		return MediaSourceHelper.isPackageInstalled(AppContext.mAppContext.getPackageName());
	}
}
