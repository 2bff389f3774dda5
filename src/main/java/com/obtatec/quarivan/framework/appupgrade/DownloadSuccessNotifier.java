/*
 * Runs on the main thread after a verified download: shows the success toast and cancels the
 * progress notification by ICON_RES_ID. onDownloadMessage starts the install separately.
 */
package com.obtatec.quarivan.framework.appupgrade;

import com.obtatec.quarivan.R;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.ToastHelper;
import com.obtatec.quarivan.notification.AccessNetManager;

class DownloadSuccessNotifier implements Runnable {
	final UpgradeManager owner;

	DownloadSuccessNotifier(UpgradeManager owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		ToastHelper.showToast(R.string.download_success_tip, AppComponents.APP_CONTEXT);
		AccessNetManager.getInstance().cancelById(UpgradeManager.ICON_RES_ID);
		
	}
}
