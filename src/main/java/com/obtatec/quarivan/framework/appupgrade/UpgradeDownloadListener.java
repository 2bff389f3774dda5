/*
 * Download button: shows a toast and stops when the network is down, storage is not mounted, or
 * free space is below the APK size. Otherwise it starts the download and closes the dialog without
 * saving the checkbox choice.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.content.DialogInterface;

import com.obtatec.quarivan.R;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.ToastHelper;

class UpgradeDownloadListener implements DialogInterface.OnClickListener {
	final UpgradeDialog owner;

	UpgradeDownloadListener(UpgradeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!NetworkCenter.getInstance().isNetworkAvailable()) {
			ToastHelper.showToast(R.string.no_network, owner.mContext);
			return;
		}
		if (!StorageManagerProxy.getInstance().isMounted()) {
			ToastHelper.showToast(R.string.not_mounted, owner.mContext);
			return;
		}
		// A non-numeric apkSize makes parseInt throw NumberFormatException here.
		int apkSizeInt = Integer.parseInt(owner.versionInfo.apkSize);
		// Converts bytes to whole megabytes, rounding down, e.g. 15,000,000 becomes 14. The result
		// is compared directly with getAvailableSpace.
		int apkSizeMb = apkSizeInt / (1024 * 1024);
		if (StorageManagerProxy.getInstance().getAvailableSpace() < apkSizeMb) {
			ToastHelper.showToast(R.string.no_enough_space, owner.mContext);
			return;
		}
		UpgradeManager.getInstance().startDownload();
		owner.dismissDialog(false);
	}
}
