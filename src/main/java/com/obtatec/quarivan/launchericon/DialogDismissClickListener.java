/*
 * Negative-button handler that dismisses the owning InstallIconDialog's window and clears its
 * dialog field.
 */
package com.obtatec.quarivan.launchericon;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

	final InstallIconDialog dialog;

	DialogDismissClickListener(InstallIconDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dialog.dismiss();
		dialog.dialog = null;
	}
}
