/*
 * Forwards a click on the crop screen's cancel button to the activity's onCancel, which ends the
 * activity with a canceled result.
 */
package com.obtatec.amiweatherlock;

import android.view.View;

class CancelCropListener implements View.OnClickListener {

	final LockscreenCropActivity activity;

	CancelCropListener(LockscreenCropActivity lockscreenCropActivity) {
		activity = lockscreenCropActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onCancel();
	}

}
