/*
 * Holds the app's three custom permission names as public string constants.
 */
package com.obtatec.quarivan;

public final class PermissionNames {

	public static final String OPEN_CHANGE_CITY_PERMISSION = "com.obtatec.quarivan.permission.OPEN_CHANGE_CITY";
	public static final String CHANGE_CITY_PERMISSION = "com.obtatec.quarivan.permission.CHANGE_CITY";
	public static final String C2D_MESSAGE = "com.obtatec.quarivan.permission.C2D_MESSAGE";

}
