/*
 * Handles the download button by checking the network, then mounted storage, then free space, and
 * stops with a toast at the first check that fails. If all three pass, it starts the download and
 * closes the dialog with false.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.content.DialogInterface;

import com.obtatec.framework.network.NetworkUtil;
import com.obtatec.framework.storage.StorageFacade;
import com.obtatec.framework.support.ToastUtils;

class DownloadClickListener implements android.content.DialogInterface.OnClickListener {
    final UpgradeDialog mUpgradeDialog;

    DownloadClickListener(UpgradeDialog upgradeDialog) {
        mUpgradeDialog = upgradeDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            ToastUtils.showShortRes(
                    2131296396, mUpgradeDialog.mContext);
            return;
        }
        if (!StorageFacade.getInstance().isMounted()) {
            ToastUtils.showShortRes(2131296591,
                    mUpgradeDialog.mContext);
            return;
        }
        // Dividing twice by 1024 turns the byte-count string into whole megabytes, rounding down,
        // so 5,500,000 gives 5. A non-numeric apkSize makes parseInt throw NumberFormatException.
        int filesize = Integer.parseInt(mUpgradeDialog.versionInfo.apkSize) / 1024 / 1024;
        if (StorageFacade.getInstance().getAvailableSpace() < filesize) {
            ToastUtils.showShortRes(2131296592,
                    mUpgradeDialog.mContext);
            return;
        }
        UpgradeManager.getInstance().startDownload();
        mUpgradeDialog.closeDialog(false);
    }
}
