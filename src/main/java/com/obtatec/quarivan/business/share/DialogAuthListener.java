/*
 * Drives WeatherSharedDialogActivity from the authorization outcome. Success moves on to
 * activity.showAuthDialog(), which asks the user to confirm the share. Cancel and auth errors both
 * finish the activity, so a failed or abandoned authorization never leads to the share dialog.
 */
package com.obtatec.quarivan.business.share;

import android.os.Bundle;

import com.obtatec.quarivan.business.share.ISharedWeather.AuthListener;

class DialogAuthListener implements AuthListener {
    
    final WeatherSharedDialogActivity activity;
    
    DialogAuthListener(final WeatherSharedDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
    
    @Override
    public void onComplete(Bundle values) {
        activity.showAuthDialog();
    }
    
    
    @Override
    public void authException() {
        activity.finish();
    }

}
