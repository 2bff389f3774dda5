/*
 * Keeps one BitmapCache in a static field shared across the package, and the class cannot be
 * instantiated.
 */
package com.obtatec.quarivan.business.fullscreen;

final class CacheHolder {
	
	static final BitmapCache sharedCache = new BitmapCache();
	
	private CacheHolder() {
	}
	
}
