/*
 * Holds the single ReactorPositionManager, created when this class is first initialized.
 */
package com.obtatec.quarivan.business.reactor;

final class ReactorHolder {
	static final ReactorPositionManager INSTANCE = new ReactorPositionManager();
	
	private ReactorHolder(){}
}
