/*
 * Closes the download confirmation dialog when its negative button is pressed.
 */
package com.umeng.newxp.view.common;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final DownloadConfirmDialog dialog;

	CancelClickListener(DownloadConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This calls cancel on the onClick parameter, which shadows the field.
		dialog.cancel();
	}
}
