/*
 * Upgrade state callbacks; CheckUpgradeTask calls notifyStart when fetching the check data fails.
 */
package com.obtatec.quarivan.framework.upgrade;

public interface UpgradeStateListener {
	
	public void notifyStart();

	public void notifyFinish();

	public void notifyError();
	
}
