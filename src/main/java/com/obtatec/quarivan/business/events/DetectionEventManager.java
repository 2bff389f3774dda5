package com.obtatec.quarivan.business.events;

import com.obtatec.framework.log.Logger;

/**
 * Keeps count of the unlock detections that LockScreenDetector runs on screen-on since DataService
 * started (init), and logs each one.
 */
public final class DetectionEventManager {
    private static final String TAG = "DetectionEventManager";
    private static final DetectionEventManager INSTANCE = new DetectionEventManager();
    private int mFinished;
    private long mLastFinishedTime;

    private DetectionEventManager() {
    }

    public static DetectionEventManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        mFinished = 0;
        mLastFinishedTime = 0;
    }

    public synchronized void onDetectionFinished() {
        mFinished++;
        mLastFinishedTime = System.currentTimeMillis();
        Logger.verbose(TAG, "detection " + mFinished + " finished at " + mLastFinishedTime);
    }
}
