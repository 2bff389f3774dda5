/*
 * Closes the upgrade dialog with true whenever it is dismissed, as the confirm button does, while
 * the download button passes false.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final UpgradeDialog mUpgradeDialog;

    DismissListener(UpgradeDialog upgradeDialog) {
        mUpgradeDialog = upgradeDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // 点击关闭后确认不后继则不再弹提示
        mUpgradeDialog.closeDialog(true);
    }
}
