/*
 * Holds the single MainBackgroundManager, created when this holder class first loads.
 */
package com.obtatec.quarivan.framework.h;

final class MainBackgroundManagerHolder {

	static final MainBackgroundManager instance = new MainBackgroundManager();

	private MainBackgroundManagerHolder() {
	}
}
