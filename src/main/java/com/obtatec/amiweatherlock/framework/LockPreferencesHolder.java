/*
 * Holds the LockPreferences singleton, created when this class first initializes.
 */
package com.obtatec.amiweatherlock.framework;

public class LockPreferencesHolder {
    public static final LockPreferences lockPreferences = new LockPreferences();
}
