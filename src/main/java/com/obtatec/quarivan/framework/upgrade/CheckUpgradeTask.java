/*
 * Runs one upgrade check. It fetches the check URL, parses the body into
 * UpgradeManager.appVersionInfo, hands the outcome to the manager's one-shot callback, and stores
 * the fetch time and raw JSON in preferences. When the fetch returns null, it calls onFailure and
 * the state listener's notifyStart instead. Once the work finishes, the manager's checking flag is
 * cleared and todayUpdated is set.
 */
package com.obtatec.quarivan.framework.upgrade;

import java.io.UnsupportedEncodingException;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.framework.log.Logger;

class CheckUpgradeTask implements Runnable {
    private static final String TAG = "UpgradeManager";

    final UpgradeManager manager;
    
    CheckUpgradeTask(UpgradeManager manager) {
        this.manager = manager;
    }
	
	@Override
    public void run() {
        String url = UpgradeUrls.getCheckUrl();
        UpgradeChecker upgradeChecker = new UpgradeChecker();
		byte[] datas = upgradeChecker.fetchData(url);
		Logger.verbose(TAG, "datas is " + (datas == null));
		if (datas != null) {
			try {
				String data = new String(datas, "utf-8");
				Logger.verbose(TAG, "data is " + data);
				// An empty body still counts as a finished check: the callback gets
				// onResult(false, null) and the empty string is saved below.
				if ("".equals(data)) {
					if(manager.callback != null) {
		                manager.callback.onResult(false, null);
		                manager.clearCallback();
		            }
				} else {
					// parseUpgradeInfo returns null on bad JSON, so both info and the callback's
					// result can be null here.
					AppVersionInfo info = upgradeChecker.parseUpgradeInfo(data);
					Logger.verbose(TAG, "info is " + info);
					manager.appVersionInfo = info;
					
	                if(manager.callback != null) {
	                    manager.callback.onResult(true, info);
	                    manager.clearCallback();
	                    manager.upgradeFlag = true;
	                }
				}
				PreferenceStorage config = AppRuntime.getInstance().getConfig();
				config.setUpgradeDate(System.currentTimeMillis()+"");
				config.setUpgradeJson(data);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			if(manager.callback != null) {
                manager.callback.onFailure();
                manager.clearCallback();
            }
			if (manager.upgradeListener != null) {
				manager.upgradeListener.notifyStart();
			}
		}
		manager.checking = false;
		manager.todayUpdated = true;
    }
}
