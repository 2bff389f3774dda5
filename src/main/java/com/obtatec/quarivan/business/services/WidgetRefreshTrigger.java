/*
 * Answers each HeartManager heartbeat by posting UpdateDataTask to DataService's handler.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.framework.HeartbeatListener;

class WidgetRefreshTrigger implements HeartbeatListener {
    final DataService dataService;
    
    WidgetRefreshTrigger(DataService weatherService) {
        dataService = weatherService;
    }

    @Override
    public void onHeartbeat() {
        // Removing first keeps at most one queued copy, so a burst of heartbeats causes one
        // update.
        dataService.mHandler.removeCallbacks(dataService.updateTask);
        dataService.mHandler.post(dataService.updateTask);
    }
}
