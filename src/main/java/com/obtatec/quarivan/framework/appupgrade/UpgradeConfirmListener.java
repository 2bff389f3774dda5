/*
 * Confirm button: closes the dialog only, without starting a download, and saves a ticked checkbox
 * choice.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.content.DialogInterface;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {
	final UpgradeDialog owner;

	UpgradeConfirmListener(UpgradeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.dismissDialog(true);
	}
}
