package com.obtatec.quarivan.business.fullscreen;

// Initialization-on-demand holder
final class SharedFactoryHolder {
	/**
	 * Built the first time this holder class is used; JVM class initialisation makes that lazy and
	 * runs it only once across threads.
	 */
	static final BitmapCache sharedFactory = new BitmapCache();
 
	private SharedFactoryHolder() {
	}
}
