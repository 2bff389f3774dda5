/*
 * Treats any dismissal like the confirm button: closes through dismissDialog(true), so a ticked
 * checkbox is saved.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.content.DialogInterface;

class UpgradeDismissListener implements DialogInterface.OnDismissListener {
	final UpgradeDialog owner;

	UpgradeDismissListener(UpgradeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.dismissDialog(true);
	}
}
