package com.obtatec.quarivan.business.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by SettingPrefsFragment.registerMediaReceiver for storage mounts and unmounts: once
 * the storage state has changed, the "storage in use" progress dialog is dismissed through the
 * shared handler (message 5).
 */
class MediaReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SettingPrefsFragment.handler.sendEmptyMessage(5);
    }
}
