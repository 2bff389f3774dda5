/*
 * Holds the shared DrawableCache, created when getInstance first reads it.
 */
package com.obtatec.amiweatherlock.resources;

class DrawableCacheHolder {
	
	  public static DrawableCache instance = new DrawableCache();

	  private DrawableCacheHolder(){}
	
}
