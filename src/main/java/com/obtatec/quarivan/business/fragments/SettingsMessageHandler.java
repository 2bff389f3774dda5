/*
 * Routes numbered messages to the settings fragment stored in the public fragment field, which
 * callers must set. Until it is set, every message is only logged and then dropped.
 */
package com.obtatec.quarivan.business.fragments;

import android.os.Handler;
import android.os.Message;

import com.obtatec.framework.log.Logger;

public final class SettingsMessageHandler extends Handler {
    
    public SettingPrefsFragment fragment = null;
    
    /**
     * 回调函数
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Logger.verbose("SettingPrefsFragment", "msg.what = " + msg.what);
        if (fragment == null) {
            return;
        }
        
        // Code 3 starts the update, codes 4 and 5 show and hide loading, and codes 6 and 7
        // register and unregister the media receiver; any other code is ignored.
        switch (msg.what) {
            case 3:
                fragment.onUpdateStart();
                break;
            case 4:
                fragment.showLoading();
                break;
            case 5:
                fragment.hideLoading();
                break;
            case 6:
                fragment.registerMediaReceiver();
                break;
            case 7:
                fragment.unregisterMediaReceiver();
                break;
            default:
                break;
        }
    }
}
