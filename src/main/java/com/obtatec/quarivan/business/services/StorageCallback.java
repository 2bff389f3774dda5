package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.accessnet.AccessNetManager;
import com.obtatec.framework.storage.StorageStateListener;

class StorageCallback implements StorageStateListener {
    final DataService mService;

    StorageCallback(DataService service) {
        mService = service;
    }

    @Override
    public void onAvailable() {
        // Both storage states set the same icon.
        AccessNetManager.getInstance().updateIcon(R.drawable.ic_skydome_weather_dark);
    }

    @Override
    public void onUnavailable() {
        AccessNetManager.getInstance().updateIcon(R.drawable.ic_skydome_weather_dark);
    }
}
