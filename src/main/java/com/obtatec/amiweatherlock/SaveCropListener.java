/*
 * Hands the crop view's cropped bitmap to saveBitmap when save is clicked; if that bitmap is null,
 * saveBitmap shows a toast and finishes canceled.
 */
package com.obtatec.amiweatherlock;

import android.graphics.Bitmap;
import android.view.View;

class SaveCropListener implements View.OnClickListener {

	final LockscreenCropActivity activity;

	SaveCropListener(LockscreenCropActivity lockscreenCropActivity) {
		activity = lockscreenCropActivity;
	}

	@Override
	public void onClick(View v) {
		Bitmap bitmap = activity.cropView.getCroppedImage();
		activity.saveBitmap(bitmap);
	}
}
