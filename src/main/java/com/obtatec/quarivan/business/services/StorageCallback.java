/*
 * Storage listener for DataService that sets the notification icon through AccessNetManager. Both
 * events set the same drawable that initStorageMonitor sets at start when storage is unmounted.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.notification.AccessNetManager;
import com.obtatec.framework.storage.StorageListener;

class StorageCallback implements StorageListener {
    final DataService mService;

    StorageCallback(DataService service) {
        mService = service;
    }

    @Override
    public void onStorageAvailable() {
        AccessNetManager.getInstance().updateIcon(R.drawable.ic_skydome_weather_dark);
    }

    @Override
    public void onStorageUnavailable() {
        AccessNetManager.getInstance().updateIcon(R.drawable.ic_skydome_weather_dark);
    }
}
