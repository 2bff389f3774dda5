/*
 * Save-button handler. It takes the crop view's current cropped image and passes it to saveBitmap,
 * which also handles a null result.
 */
package com.obtatec.amiweatherlock;

import android.graphics.Bitmap;
import android.view.View;

class CropSaveListener implements View.OnClickListener {
    final LockscreenCropActivity activity;
    
   CropSaveListener(LockscreenCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = activity.cropView.getCroppedImage();
        activity.saveBitmap(bitmap);
    }
}
