/*
 * Heartbeat listener that queues DataService's RefreshTask on mHandler. Removing the task first
 * leaves at most one pending run, so a burst of heartbeats collapses into one refresh.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.framework.HeartbeatListener;

class RefreshRequestListener implements HeartbeatListener {
    final DataService mService;

    RefreshRequestListener(DataService service) {
        mService = service;
    }

    @Override
    public void onHeartbeat() {
        mService.mHandler.removeCallbacks(mService.mRefreshTask);
        mService.mHandler.post(mService.mRefreshTask);
    }
}
