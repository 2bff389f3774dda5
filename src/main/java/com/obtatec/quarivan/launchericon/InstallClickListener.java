/*
 * Positive-button handler that queues the APK copy-and-install task first, then dismisses the
 * owning dialog and clears its field.
 */
package com.obtatec.quarivan.launchericon;

import android.view.View;

class InstallClickListener implements View.OnClickListener {

	final InstallIconDialog dialog;

	InstallClickListener(InstallIconDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		LauncherIconManager.scheduleApkInstall();
		dialog.dialog.dismiss();
		dialog.dialog = null;
	}
}
