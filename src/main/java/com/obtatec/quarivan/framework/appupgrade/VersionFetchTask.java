/*
 * Fetches the upgrade JSON on a background thread and passes the outcome to any pending check
 * callback. It also saves the JSON with the current time, so UpgradeManager.init can reuse it
 * later the same day. A null download counts as a failure and also notifies the state listener.
 * The task then clears checking and sets versionChecked.
 */
package com.obtatec.quarivan.framework.appupgrade;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;

import java.io.UnsupportedEncodingException;

class VersionFetchTask implements Runnable {

	final UpgradeManager owner;

	VersionFetchTask(UpgradeManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String url = UpgradeUrls.getUpgradeUrl();
		UpgradeFetcher fetcher = new UpgradeFetcher();
		byte[] data = fetcher.downloadBytes(url);
		if (data != null) {
			try {
				String upgradeJson = new String(data, "utf-8");
				// An empty body reports no update; the empty JSON and the time are still saved
				// below.
				if ("".equals(upgradeJson)) {
					if (owner.checkCallback != null) {
						owner.checkCallback.onCheckResult(false, null);
						owner.clearCheckCallback();
					}
				} else {
					AppVersionInfo versionInfo = fetcher.parseUpgradeInfo(upgradeJson);
					// Set even when no callback is waiting, so automatic checks still feed
					// showUpgradeDialog.
					owner.latestVersion = versionInfo;
					if (owner.checkCallback != null) {
						owner.checkCallback.onCheckResult(true, versionInfo);
						owner.clearCheckCallback();
						owner.updateAvailable = true;
					}
				}
				AppDataHolder appContext = AppDataHolder.getInstance();
				WeatherPrefStorage storage = appContext.getSettings();
				storage.setUpgradeDate("" + System.currentTimeMillis());
				storage.setUpgradeJson(upgradeJson);
			} catch (UnsupportedEncodingException e) {
			}
		} else {
			if (owner.checkCallback != null) {
				owner.checkCallback.onCheckError();
				owner.clearCheckCallback();
			}
			if (owner.stateListener != null) {
				owner.stateListener.onFailure();
			}
		}
		// Runs last, so isBusy stays true until the result has been delivered.
		owner.checking = false;
		owner.versionChecked = true;

	}

}
