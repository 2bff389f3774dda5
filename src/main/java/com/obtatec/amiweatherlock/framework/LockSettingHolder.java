/*
 * Holds the single WallpaperSettings instance, created when this class is first initialised.
 */
package com.obtatec.amiweatherlock.framework;

public class LockSettingHolder{
	public static final WallpaperSettings instance = new WallpaperSettings();
}
