/*
 * Handles the dialog's confirm button by closing the upgrade dialog with true, the same value the
 * dismiss handler passes, while the download button passes false.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.content.DialogInterface;

class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final UpgradeDialog mUpgradeDialog;

    ConfirmClickListener(UpgradeDialog upgradeDialog) {
        mUpgradeDialog = upgradeDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //点击稍候提醒后确认不后继则不再弹提示
        mUpgradeDialog.closeDialog(true);
    }

}
