/*
 * Receives the outcome of a manual version check: parsed info, or a fetch error.
 */
package com.obtatec.quarivan.framework.appupgrade;

public interface UpgradeCheckCallback {

	void onCheckResult(boolean hasUpdate, AppVersionInfo versionInfo);

	void onCheckError();
}
