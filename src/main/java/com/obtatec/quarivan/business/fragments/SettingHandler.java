/*
 * Turns numbered messages into calls on a SettingPrefsFragment. Codes 3 to 7 register or
 * unregister the mount receiver, show or hide progress, or refresh storage.
 */
package com.obtatec.quarivan.business.fragments;

import android.os.Handler;
import android.os.Message;

import com.obtatec.framework.log.Logger;

public final class SettingHandler extends Handler {

    /**
     * Must be assigned before messages arrive. While it is null, handleMessage logs each message
     * and then drops it.
     */
    public SettingPrefsFragment fragment = null;

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        Logger.V("SettingPrefsFragment", "msg.what = " + msg.what);
        if (fragment == null) {
            return;
        }

        // Any other code falls to default and is ignored, e.g. what = 5 calls showProgress while
        // what = 8 does nothing.
        switch (msg.what) {
            case 3:
                fragment.registerMountReceiver();
                break;
            case 4:
                fragment.unregisterMountReceiver();
                break;
            case 5:
                fragment.showProgress();
                break;
            case 6:
                fragment.hideProgress();
                break;
            case 7:
                fragment.onStorageRefresh();
                break;
            default:
                break;
        }
    }

}
