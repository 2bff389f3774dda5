/*
 * Close-button handler that dismisses the owning dialog and nulls its dialog field.
 */
package com.obtatec.quarivan.launchericon;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final InstallIconDialog dialog;

	CloseClickListener(InstallIconDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dialog.dismiss();
		dialog.dialog = null;
	}
}
