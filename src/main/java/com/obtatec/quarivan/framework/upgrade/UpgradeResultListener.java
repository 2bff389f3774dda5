/*
 * Outcome of one check: onResult with the parsed info, or onFailure when fetching fails.
 */
package com.obtatec.quarivan.framework.upgrade;

public interface UpgradeResultListener {
	public void onResult(boolean success, AppVersionInfo appVersionInfo);
	public void onFailure();
}
