/*
 * Keeps the single CalibrateManager, built when this holder class first loads.
 */
package com.obtatec.quarivan.business.cover;

class CalibrateManagerHolder {
	static final CalibrateManager INSTANCE = new CalibrateManager();

	private CalibrateManagerHolder() {
	}
}
