/*
 * Runs on the main thread after a size or MD5 mismatch: shows the verification-error toast and
 * cancels the progress notification by ICON_RES_ID. DownloadRunnable has already deleted the file.
 */
package com.obtatec.quarivan.framework.appupgrade;

import com.obtatec.quarivan.R;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.ToastHelper;
import com.obtatec.quarivan.notification.AccessNetManager;

class VerifyErrorNotifier implements Runnable {
	final UpgradeManager owner;

	VerifyErrorNotifier(UpgradeManager owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		ToastHelper.showToast(R.string.verify_error_tip, AppComponents.APP_CONTEXT);
		AccessNetManager.getInstance().cancelById(UpgradeManager.ICON_RES_ID);
	}
}
