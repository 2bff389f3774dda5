/*
 * Holds the one LauncherIconManager, built when getInstance first touches this class.
 */
package com.obtatec.quarivan.launchericon;

class ManagerHolder {
	
	private ManagerHolder() {

	}

	static final LauncherIconManager manager = new LauncherIconManager();
}
