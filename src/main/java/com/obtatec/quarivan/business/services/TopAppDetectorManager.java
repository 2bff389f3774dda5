/*
 * Process-wide holder of two top-app snapshots taken from the current detector. refreshFirstTopApp
 * and refreshCurrentTopApp each call getTopApp, and FullscreenTopAppDetector compares the pair to
 * spot a change.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.application.WeatherApplication;

/**
 * 
 * 类说明：保存检测器获取的top应用。
 *
 *
 */
class TopAppDetectorManager {
    private String firstTopApp;
    private String currentTopApp;
    private TopAppDetector detector;

    public static TopAppDetectorManager getInstance() {
        return TopAppDetectorManagerHolder.INSTANCE;
    }
    
    /**
     * setDetector must be called before either refresh method, because both dereference detector.
     */
    public void refreshFirstTopApp() {
        firstTopApp = detector.getTopApp();
    }
    
    public void refreshCurrentTopApp() {
        currentTopApp = detector.getTopApp();
    }
    
    public boolean isFeatureEnabled() {
        return WeatherApplication.isActivityResumed();
    }
    
    public String getFirstTopApp() {
        return firstTopApp;
    }
    
    public String getCurrentTopApp() {
        return currentTopApp;
    }
    
    public void setDetector(TopAppDetector detector) {
        this.detector = detector;
    }
}
