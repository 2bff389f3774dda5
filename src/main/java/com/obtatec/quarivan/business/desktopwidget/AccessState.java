/*
 * Holds a process-wide flag and city for the forecast load started from the widget, all behind the
 * class lock. isAccessing is true only for the exact stored city while the flag is set, and its
 * city argument must be non-null.
 */
package com.obtatec.quarivan.business.desktopwidget;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.data.PreferenceStorage;

public final class AccessState {

	public static final String ACCESSING = "accessing";
	public static final String ACCESSING_CITY = "accessing_city";

	private static boolean accessingFlag = false;
	private static String accessingCity = null;

	public static synchronized String getAccessingCity() {
		return accessingCity;
	}

	/**
	 * Setting the flag to true also calls forwardToService(true) when the main city province
	 * begins with the given city. stopAccessing clears the state and forwards under the same
	 * prefix test.
	 */
	public static synchronized void setAccessing(boolean flag, String city) {
		accessingFlag = flag;
		accessingCity = city;
		if (flag) {
			AppRuntime runtime = AppRuntime.getInstance();
			PreferenceStorage config = runtime.getConfig();
			if (config.getMainCityProvince().startsWith(AccessState.accessingCity)) {
				runtime.forwardToService(true);
			}
		}
	}

	public static synchronized boolean isAccessing(String city) {
		if (city.equals(accessingCity)) {
			return accessingFlag;
		} else {
			return false;
		}
	}

	public static synchronized void stopAccessing() {
		AppRuntime runtime = AppRuntime.getInstance();
		PreferenceStorage config = runtime.getConfig();
		if (config.getMainCityProvince().startsWith(accessingCity)) {
			setAccessing(false, null);
			runtime.forwardToService(true);
		} else {
			setAccessing(false, null);
		}
	}

}
