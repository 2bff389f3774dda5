/*
 * Handles a confirm click on the upgrade dialog. It checks network, SD card and free space in
 * turn, and on the first that fails it shows a toast and leaves the dialog open. If all pass, it
 * starts the download and dismisses with false.
 */
package com.obtatec.quarivan.framework.upgrade;

import android.content.DialogInterface;

import com.obtatec.quarivan.R;
import com.obtatec.framework.device.ToastUtils;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.storage.MemoryMonitor;

class DownloadConfirmListener implements android.content.DialogInterface.OnClickListener {
    final UpgradeTipsDialog dialog;

    DownloadConfirmListener(UpgradeTipsDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		if(!NetworkCenter.getInstance().isConnected()){
			ToastUtils.showShort(R.string.weather_net_not_connected, dialog.context);
			return;
		}
        
        if (!MemoryMonitor.getInstance().isSdcardAvailable()) {
            ToastUtils.showShort(R.string.weather_upgrade_sdcard_not_exists, dialog.context);
            return;
        }
        
        final int size = Integer.parseInt(dialog.appVersion.apkSize);  
        final int APK_OVERHEADS = 1024 * 1024;	
        // Integer division by 1 MiB rounds down, so 15,728,640 bytes gives 15 and anything under
        // 1,048,576 gives 0; apkSize must parse as an int or parseInt throws.
        final int downloadApkSize = size / APK_OVERHEADS;
        
        if (MemoryMonitor.getInstance().getAvailableMemory() < downloadApkSize) {
        	ToastUtils.showShort(R.string.weather_upgrade_sdcard_not_enough, dialog.context);
            return;
        }
        
		UpgradeManager.getInstance().startDownload();
		dialog.dismissDialog(false);
	}


}
