/*
 * Nulls the owner's dialog field on every dismissal, including ones not made through the dialog's
 * buttons, such as the back key.
 */
package com.obtatec.quarivan.launchericon;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	final InstallIconDialog dialog;

	DialogDismissListener(InstallIconDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		this.dialog.dialog = null;
	}

}
