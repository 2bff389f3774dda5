/*
 * Watches the phone's cell location while the "auto_locate" preference is on. When the cell area
 * code differs from lastLocationCode, it posts a runnable that starts CityLocationManager.
 * LocateAddCallback requests the forecast for the located city, and LocateDoneListener enables the
 * data service when data arrives. The helper classes reach into this object's package-visible
 * fields (mHandler, appSettings, lastLocationCode and the callbacks), so all of them share this
 * single state. Preference changes and onNetworkAvailable start listening; turning the preference
 * off stops it.
 */
package com.obtatec.quarivan.business.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.LoaderCallback;
import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.obtatec.quarivan.framework.location.LocationResultListener;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.network.NetworkCenter;

public final class AutoLocationManager implements SharedPreferences.OnSharedPreferenceChangeListener, AppComponents {
    private static final String TAG = "AutoLocationManager";
    /**
     * Guards startListening so that the phone listener is registered and the first locate is
     * posted only once per start.
     */
    private boolean listening = false;
    private static final int LOCATE_DELAY_MS = 1000;

    private PhoneStateListener phoneListener = new CellLocationListener(this);
    private Runnable locateRunnable = new LocateRunnable(this);
    /**
     * Package-visible so that CellLocationListener can cancel and re-post it on its own delay.
     */
    Runnable delayedLocateRunnable = new DelayedLocateRunnable(this);

    WeatherPrefStorage appSettings = null;
    Handler mHandler = null;

    LoaderCallback cityListener = null;
    LocationResultListener addCallback = null;
    /**
     * The area code the current location was taken for. CellLocationListener and checkCellChange
     * only compare against it, while setLastLocationCode stores a new one.
     */
    int lastLocationCode = -1;

    AutoLocationManager() {
        // new Handler() binds to the Looper of the thread that runs this constructor, so every
        // posted locate runs on that thread.
        mHandler = new Handler();
        cityListener = new LocateDoneListener(this);
        addCallback = new LocateAddCallback(this);
        // Registering on the preferences file lets an "auto_locate" toggle start or stop listening
        // without any other call.
        SharedPreferences pres = appContext.getSharedPreferences(WeatherPrefStorage.PREFS_NAME,
                Context.MODE_PRIVATE);
        pres.registerOnSharedPreferenceChangeListener(this);
        appSettings = AppDataHolder.getInstance().getSettings();
        lastLocationCode = appSettings.getCellAreaLocation();
    }

    public static AutoLocationManager getInstance() {
        return AutoLocationManagerHolder.INSTANCE;
    }

    private void startListening() {
        if (!listening) {
            TelephonyManager tm = (TelephonyManager) appContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            try {
                tm.listen(phoneListener, PhoneStateListener.LISTEN_CELL_LOCATION);
            } catch (Exception e) {
                // Do nothing
            }

            // Locates at once unless the main city is already locating. Removing callbacks first
            // leaves at most one pending locateRunnable.
            if (!appSettings.isMainCityLocating()) {
                mHandler.removeCallbacks(locateRunnable);
                mHandler.post(locateRunnable);
            }
            listening = true;
        }
    }

    /**
     * Runnables already posted stay queued, but each rechecks isAutoLocate before it starts
     * locating.
     */
    private void stopListening() {
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e) {
            // Do nothing
        }
        CityLocationManager.getInstance().stop();
        CityLocationManager.getInstance().release();
        // Cleared so that a later startListening registers the listener again.
        listening = false;
    }

    public void setLastLocationCode(int lac) {
        lastLocationCode = lac;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences pres, String key) {
        // Other keys are ignored. A missing value reads as false and stops listening.
        if (key.equals("auto_locate")) {
            boolean auto = pres.getBoolean(key, false);
            if (auto) {
                startListening();
            } else {
                stop();
            }

        }

    }

    public void onNetworkAvailable() {
        if (appSettings.isAutoLocate()) {
            startListening();
        }
    }

    public void stop() {
        stopListening();
    }

    /**
     * Feeds the current cell location through the same listener path as a system callback, so the
     * same delay and code comparison apply.
     */
    public void requestCellLocation() {
        try {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Notify the listener immediately.
                CellLocation location = tm.getCellLocation();
                phoneListener.onCellLocationChanged(location);
            }

        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Unlike CellLocationListener, this posts locateRunnable immediately with no delay, and it
     * does not treat -1 specially.
     */
    public void checkCellChange() {

        if (!appSettings.isAutoLocate() || !NetworkCenter.getInstance().isConnected()) {
            return;
        }
        // Without a located city, locate right away.
        Object result = AppDataHolder.getInstance().getSettings().getLocatingCityName();
        // A null locating city name means no city has been located yet, so the area code is not
        // checked.
        if (result == null) {
            mHandler.removeCallbacks(locateRunnable);
            mHandler.post(locateRunnable);
        } else {
            try {
                TelephonyManager tm = (TelephonyManager) appContext
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    CellLocation location = tm.getCellLocation();
                    if (location != null) {
                        int newCode = -1;

                        // GSM cells give their location area code and CDMA cells their network id.
                        // Any other type returns without locating.
                        if (location instanceof GsmCellLocation) {
                            GsmCellLocation cellLocation = (GsmCellLocation) location;
                            newCode = cellLocation.getLac();
                        } else if (location instanceof CdmaCellLocation) {
                            CdmaCellLocation cellLocation = (CdmaCellLocation) location;
                            newCode = cellLocation.getNetworkId();
                        } else {
                            return;
                        }

                        // For example, lastLocationCode 4120 and newCode 4121 post a locate. An
                        // unknown code of -1 also counts as a change unless the stored code is -1
                        // too.
                        if (newCode != lastLocationCode) {
                            // The cell area changed: locate again.
                            mHandler.removeCallbacks(locateRunnable);
                            mHandler.post(locateRunnable);
                        }
                    }
                }
            } catch (Exception e) {
                // Do nothing
            }
        }

    }

}
