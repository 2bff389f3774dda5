/*
 * Routes messages to whichever SettingPrefsFragment is stored in the public fragment field; that
 * fragment sets the field on attach and clears it on detach. Codes 3 to 7 each call one fragment
 * method. Any other code, or any message that arrives while the field is null, is ignored.
 */
package com.obtatec.quarivan.business.fragments;

import android.os.Handler;
import android.os.Message;

public final class PrefsHandler extends Handler {

    public SettingPrefsFragment fragment = null;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (fragment == null) {
            return;
        }
        switch (msg.what) {
            case 3: {
                fragment.onMessageNoop();
                break;
            }
            case 4: {
                fragment.showProgressDialog();
                break;
            }
            case 5: {
                fragment.dismissProgressDialog();
                break;
            }
            case 6: {
                fragment.registerMediaReceiver();
                break;
            }
            case 7: {
                fragment.unregisterMediaReceiver();
                break;
            }
        }
    }

}
