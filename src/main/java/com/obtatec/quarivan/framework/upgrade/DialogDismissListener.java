/*
 * Routes any dismissal of the dialog, however it was caused, into dismissDialog(true), the same
 * call the click listener makes.
 */
package com.obtatec.quarivan.framework.upgrade;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    final UpgradeTipsDialog dialog;

    DialogDismissListener(UpgradeTipsDialog dialog) {
        this.dialog = dialog;
    }
	
	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		dialog.dismissDialog(true);
	}

}
