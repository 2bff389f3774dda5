/*
 * Holds the single UpgradeManager, created when this holder class is first initialized.
 */
package com.obtatec.quarivan.framework.upgrade;

final class UpgradeManagerHolder {
	static final UpgradeManager INSTANCE = new UpgradeManager();
	
	private UpgradeManagerHolder() {
	}
}
