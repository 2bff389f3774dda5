/*
 * Holds the app's custom permission names as string constants.
 */
package com.obtatec.quarivan;

public final class Permissions {
    public final static String OPEN_CHANGE_CITY = "com.obtatec.quarivan.permission.OPEN_CHANGE_CITY";
    public final static String CHANGE_CITY = "com.obtatec.quarivan.permission.CHANGE_CITY";
    public static final String C2D_MESSAGE = "com.obtatec.quarivan.permission.C2D_MESSAGE";
}
