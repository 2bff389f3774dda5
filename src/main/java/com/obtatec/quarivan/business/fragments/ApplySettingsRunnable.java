/*
 * Posted by SettingResultCallback after a successful check; it calls showUpgradeDialog with the
 * fragment's current activity and false.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.framework.appupgrade.UpgradeManager;

class ApplySettingsRunnable implements Runnable {
	
	private final SettingResultCallback parent;
	
	ApplySettingsRunnable(final SettingResultCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		UpgradeManager.getInstance().showUpgradeDialog(
				parent.fragment.getActivity(), false);
	}
}
