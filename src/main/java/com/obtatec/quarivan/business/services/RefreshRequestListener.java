package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.framework.RefreshRequestCallback;

class RefreshRequestListener implements RefreshRequestCallback {
    final DataService mService;

    RefreshRequestListener(DataService service) {
        mService = service;
    }

    @Override
    public void onRefreshRequested() {
        // Removing the pending task first means repeated requests collapse into a single queued
        // refresh.
        mService.mHandler.removeCallbacks(mService.mRefreshTask);
        mService.mHandler.post(mService.mRefreshTask);
    }
}
