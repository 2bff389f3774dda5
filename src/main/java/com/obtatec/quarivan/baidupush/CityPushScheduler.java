/*
 * Collapses a burst of main-city changes into one push-tag update run by DelayedCityHandler, which
 * shares pendingDeleteCity with this class. The handler comes from Handler's no-argument
 * constructor, so it runs on the looper of the thread that first loads SingletonHolder, and that
 * thread must have a looper.
 */
package com.obtatec.quarivan.baidupush;

import android.os.Handler;

import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;

/**
 * Schedule city push.
 */
public class CityPushScheduler implements AppConstants {
    private static final int DELAY_WHAT = 0;
    private Handler handler;
    /**
     * volatile so a write made here is seen when the handler reads it. setCity is never stored,
     * because the handler rereads the main city when it fires.
     */
    volatile String pendingDeleteCity = null;
    
    CityPushScheduler(){
        handler = new DelayedCityHandler(this);
    }

    /**
     * Get the single instance of CityPushScheduler.
     */
    public static CityPushScheduler getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    /**
     * Push tag updates are delayed 15 seconds; until then only the first deleted city is kept and
     * each new call restarts the delay.
     */
    public void scheduleCityChange(String delCity, String setCity) {
        Logger.verbose("jdoe baidu ", "delCity " + delCity + ",setCity city " + setCity + ",before deleteCity "
                + pendingDeleteCity);
        if (pendingDeleteCity == null) {
            pendingDeleteCity = delCity;
        }
        // Removing the pending message means only the last call in a burst triggers an update.
        // Example: calls at 0 s and 10 s produce a single update at about 25 s.
        if (handler.hasMessages(DELAY_WHAT)) {
            handler.removeMessages(DELAY_WHAT);
        }
        final int DELAY = 15 * 1000;
        handler.sendEmptyMessageDelayed(DELAY_WHAT, DELAY);
    }
}
