/*
 * Relocates the main city automatically when the phone moves to a new cell. The singleton listens
 * for changes to the preference file. While auto-locate is on, it subscribes a CellStateListener
 * to telephony cell-location updates. That listener posts LocateTask on the shared handler; the
 * task asks CityLocationManager for a fix, and AutoLocateCallback turns the result into a forecast
 * load. lastCellLocation, lastLac and lastCellTime are package-visible state that
 * CellStateListener reads and writes to suppress repeat triggers. Stopping clears that state,
 * unsubscribes and halts any location request in progress.
 */
package com.obtatec.quarivan.business.autolocate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.business.forecast.ForecastResultListener;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.quarivan.framework.location.CityCallback;
import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;

public final class AutoLocationManager implements SharedPreferences.OnSharedPreferenceChangeListener, AppConstants {
    
    private static final String TAG = "AutoLocationManager";
    
    private static final long IGNORE_WINDOW_MS = 15 * 60 * 1000;
    
    private static final int LOCATION_DELAY_MS = 1000;
    
    
    /**
     * Last cell location that triggered a locate; CDMA updates compare against it to skip repeats.
     */
    CellLocation lastCellLocation = null;
    
    /**
     * Location area code of the last handled GSM cell; -1 means no cell has been handled since
     * start or the last stop.
     */
    int lastLac = -1;
    
    /**
     * Wall-clock time of the last handled GSM cell change; 0 means none, which turns off the
     * repeat window.
     */
    long lastCellTime = 0;
    
    /**
     * Keeps startCellListening from registering the telephony listener twice.
     */
    private boolean listening = false;
    
    
    /**
     * Bound to the looper of the thread that first creates the singleton, so LocateTask always
     * runs on that thread.
     */
    Handler handler = new Handler();
    
    private PhoneStateListener phoneListener = new CellStateListener(this);
    
    
    Runnable locateTask = new LocateTask(this);
    
    ForecastResultListener cityCallback = new AutoLocateCityCallback(this);
    
    CityCallback locationCallback = new AutoLocateCallback(this);
    
    PreferenceStorage settings;
    
    
    AutoLocationManager() {
        final SharedPreferences sharePrefs =
                appContext.getSharedPreferences(PreferenceStorage.PREFS_NAME, Context.MODE_PRIVATE);
        // Every key in the preference file reaches onSharedPreferenceChanged, but only the
        // auto-locate key is acted on.
        sharePrefs.registerOnSharedPreferenceChangeListener(this);
        settings = AppRuntime.getInstance().getConfig();
    }
    
    
    public static AutoLocationManager getInstance() {
        return AutoLocationManagerHolder.instance;
    }
    
    
    private void startCellListening() {
        if (!listening) {
            Logger.verbose(TAG, "!mIsSet ");
            TelephonyManager tmgr = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // If listen throws, the error is logged and listening stays false, so the next
                // start attempts registration again.
                tmgr.listen(phoneListener, PhoneStateListener.LISTEN_CELL_LOCATION);
                listening = true;
            } catch (Exception e) {
                Logger.verbose(TAG, "cell listening failed: " + e);
            }
        }
    }
    
    
    private void stopCellListening() {
        // Resetting both values makes the next GSM update take the first-cell path in
        // CellStateListener and schedule a locate at once, with no wait.
        lastLac = -1;
        lastCellTime = 0;
        lastCellLocation = null;
        TelephonyManager tmgr = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            tmgr.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e) {
        }
        listening = false;
        CityLocationManager.getInstance().stopLocating();
    }
    
    
    public void startIfEnabled() {
        if (settings.isAutoLocate()) {
            startCellListening();
        }
    }
    
    
    public void stop() {
        stopCellListening();
    }
    
    
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharePref, String key) {
        if (key.equals("auto_locate")) {
            if (sharePref.getBoolean("auto_locate", false)) {
                startCellListening();
                // When the setting turns on and the main city has no location yet, a locate runs
                // now rather than waiting for a cell change. Removing the task first keeps at most
                // one queued.
                if (!settings.isMainCityLocated()) {                    
                    handler.removeCallbacks(locateTask);
                    handler.post(locateTask);
                }
            } else {
                stopCellListening();
            }
        }
    }
    
}
