/*
 * Holds the single WallpaperState, created when this class initialises, that getInstance returns.
 */
package com.obtatec.amiweatherlock.framework;

class RuntimeDataHolder {
	
    private RuntimeDataHolder() {
    }
    
    public static WallpaperState runtimeData = new WallpaperState();
    
}
