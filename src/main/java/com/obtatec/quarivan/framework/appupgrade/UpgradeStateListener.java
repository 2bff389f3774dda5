/*
 * Download lifecycle hooks; onFailure and onSuccess can arrive on worker threads.
 */
package com.obtatec.quarivan.framework.appupgrade;

public interface UpgradeStateListener {
	
	public void onSuccess();
	public void onFailure();
	public void onDownloadStart();
}
