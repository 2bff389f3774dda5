/*
 * Cancel-button handler that delegates to onCancel, which dismisses any showing dialog and
 * finishes with RESULT_CANCELED.
 */
package com.obtatec.amiweatherlock;

import android.view.View;

class CropCancelListener implements View.OnClickListener{

    final LockscreenCropActivity activity;
    
    CropCancelListener(LockscreenCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCancel();
    }
}
