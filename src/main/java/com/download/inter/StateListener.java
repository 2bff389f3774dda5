/*
 * Answers the application-level manager's readiness check, always reporting not ready.
 */
package com.download.inter;

import com.download.application.ReadyChecker;

class StateListener implements ReadyChecker {
    final DownloadManager owner;

    StateListener(DownloadManager manager) {
        this.owner = manager;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
