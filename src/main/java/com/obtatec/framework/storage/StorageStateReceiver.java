/*
 * Broadcast receiver that turns storage media intents into state changes on an
 * AbstractStorageManager. Each intent first makes the manager refresh its selected path. A mount
 * intent while sdcardStatus is DISABLED, or any other intent while it is ENABLED, sets
 * stateChanged, calls updateState, and passes that flag to notifyStateChanged.
 */
package com.obtatec.framework.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StorageStateReceiver extends BroadcastReceiver {

    final AbstractStorageManager storageManager;

    StorageStateReceiver(AbstractStorageManager abstractStorageManager) {
        storageManager = abstractStorageManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        intent.getData()
                .getPath();
        storageManager.refresh();
        if (action.equals("android.intent.action.MEDIA_MOUNTED")) {
            // A mount reported while already enabled is ignored, so only transitions reach
            // notifyStateChanged.
            if (storageManager.sdcardStatus.equals(AbstractStorageManager.SdcardStatus.DISABLED)) {
                storageManager.stateChanged = true;
                storageManager.updateState();
                storageManager.notifyStateChanged(storageManager.stateChanged);
            }
        } else if (storageManager.sdcardStatus.equals(AbstractStorageManager.SdcardStatus.ENABLED)) {
            storageManager.stateChanged = false;
            storageManager.updateState();
            storageManager.notifyStateChanged(storageManager.stateChanged);
        }
    }
}
