/*
 * Tracks the device's active network type and reports changes to registered adapter listeners. A
 * receiver registered in the constructor calls onConnectivityChanged on each connectivity
 * broadcast. That method classifies the active network, updates currentType, notifies every
 * listener under a shared lock, and finally copies currentType into lastType. Because lastType is
 * advanced only after notifying, each notification can tell listeners which type was lost and
 * which was gained. Listener storage and the lock are static, while the type state belongs to the
 * instance.
 */
package com.obtatec.framework.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Central hub for network connectivity monitoring and notification.
 * 
 * <p>Features:</p>
 * <ul>
 *   <li>Singleton pattern via {@link #getInstance()}</li>
 *   <li>Listener registration for network state change callbacks</li>
 *   <li>Automatic detection of network type (WiFi, 2G, 3G, 4G)</li>
 * </ul>
 * 
 * <p>Usage:</p>
 * <pre>
 * NetworkCenter.getInstance().addListener(new WifiStateAdapter() {
 *     public void onWifiChanged(boolean connected) { ... }
 * });
 * </pre>
 * 
 * @see NetworkStateListener for callback interface
 */
public final class NetworkCenter implements AppConstants {

    private static final String TAG = "Weather_NetworkCenter";
    
    /**
     * Network type constants.
     */
    private static final int NETWORK_NONE = 0;
    /**
     * Distinct values compared only for equality; 3G and 4G are reported through the same
     * on3GChanged callback.
     */
    private static final int NETWORK_2G = 1;
    private static final int NETWORK_3G = 2;
    private static final int NETWORK_4G = 4;
    private static final int NETWORK_WIFI = 8;
    
    /**
     * Currently active network type.
     */
    private int currentType = NETWORK_NONE;
    
    /**
     * Previously active network type (for detection of changes).
     */
    private int lastType = NETWORK_NONE;
    
    /**
     * Whether the connectivity is available (from ConnectivityManager).
     */
    private boolean available;
    
    /** Application context */
    private static Context appContext2;

    /**
     * Creates the center and registers its connectivity receiver.
     */
    NetworkCenter() {
        // Copies the inherited appContext into a static field that getContext and
        // onConnectivityChanged use.
        appContext2 = appContext;
        
        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkChangeReceiver networkChangeReceiver = 
                new NetworkChangeReceiver(this);
        // From here on, connectivity broadcasts reach onConnectivityChanged through
        // NetworkChangeReceiver.
        appContext2.registerReceiver(
                networkChangeReceiver, 
                intentFilter);
    }

    /**
     * Listener registry shared across all NetworkCenter instances.
     */
    private static final ArrayList listeners = new ArrayList();
    
    /**
     * Lock object for thread-safe listener access.
     */
    private static final Object listenerLock = new Object();

    /**
     * Notifies a specific listener about a network state change.
     */
    private void notifyListener(
            int networkType, 
            NetworkStateListener listener, 
            boolean connected) {
        // Maps one type to its callback. NONE has no callback of its own: with connected true
        // nothing happens, and with connected false the previous type is reported lost instead.
        switch (networkType) {
        case NETWORK_NONE:
            if (!connected) {
                notifyListener(lastType, listener, connected);
            }
            break;

        case NETWORK_2G:
            listener.on2GChanged(connected);
            break;

        case NETWORK_3G:
        case NETWORK_4G:
            listener.on3GChanged(connected);
            break;

        case NETWORK_WIFI:
            listener.onWifiChanged(connected);
            break;
        }
    }

    /**
     * Updates current type from mobile network info.
     */
    private void updateMobileType(NetworkInfo networkInfo) {
        int subtype = networkInfo.getSubtype();
        // Class 1 maps to 2G, 2 to 3G and 3 to 4G; any other result leaves the type NONE.
        int networkClass = getNetworkClass(subtype);
        switch (networkClass) {
        case 1:
            currentType = NETWORK_2G;
            break;

        case 2:
            currentType = NETWORK_3G;
            break;

        case 3:
            currentType = NETWORK_4G;
            break;

        default:
            currentType = NETWORK_NONE;
            break;
        }
    }

    /**
     * Notifies all registered listeners about network changes.
     */
    private void notifyListeners(boolean isUnavailable) {
        synchronized(listenerLock) {
            // Callbacks run while holding listenerLock and iterating the list. A callback must
            // therefore not add or remove listeners, since changing an ArrayList during iteration
            // makes the iterator throw ConcurrentModificationException. Every listener receives
            // every callback; the adapter subclasses ignore the ones they do not override.
            for (Iterator iterator = listeners.iterator(); 
                    iterator.hasNext(); ) {
                NetworkStateListener listener = 
                        (NetworkStateListener) iterator.next();
                
                // Clear previous state if there was one
                if (lastType != NETWORK_NONE) {
                    // All three callers in this class pass isUnavailable as false, so the new type
                    // is always reported as connected. Switching WiFi to 4G gives
                    // onWifiChanged(false) then on3GChanged(true), while losing WiFi gives
                    // onWifiChanged(false) and a no-op for NONE.
                    notifyListener(lastType, listener, false);
                }

                // Set new current state (may be unavailable)
                notifyListener(
                        currentType, 
                        listener, 
                        !isUnavailable);
            }
        }
    }

    /**
     * Resolves network info to network type constant.
     */
    private int resolveType(NetworkInfo networkInfo) {
        // Mirrors updateType but returns the result without touching currentType, so
        // onConnectivityChanged can compare it with lastType before deciding to update.
        int resolvedType = NETWORK_NONE;

        switch (networkInfo.getType()) {
        case ConnectivityManager.TYPE_MOBILE:
            int subtype = networkInfo.getSubtype();
            int networkClass = getNetworkClass(subtype);
            switch (networkClass) {
            case 1:
                resolvedType = NETWORK_2G;
                break;

            case 2:
                resolvedType = NETWORK_3G;
                break;

            case 3:
                resolvedType = NETWORK_4G;
                break;
            }
            break;

        case ConnectivityManager.TYPE_WIFI:
            resolvedType = NETWORK_WIFI;
            break;
        }

        return resolvedType;
    }
    
    /**
     * Returns the singleton instance.
     * Uses lazy-loading holder pattern for thread safety.
     * @return NetworkCenter instance
     */
    public static NetworkCenter getInstance() {
        // The first call initializes the holder, which constructs the center and registers its
        // receiver; appContext must be usable by then.
        return NetworkCenterHolder.INSTANCE;
    }

    /**
     * Updates current type from network info.
     */
    private void updateType(NetworkInfo networkInfo) {
        // Any connection type other than mobile or WiFi sets NONE.
        switch (networkInfo.getType()) {
        case ConnectivityManager.TYPE_MOBILE:
            updateMobileType(networkInfo);
            break;

        case ConnectivityManager.TYPE_WIFI:
            currentType = NETWORK_WIFI;
            break;

        default:
            currentType = NETWORK_NONE;
            break;
        }
    }

    /**
     * Called by the receiver when connectivity changes.
     */
    final void onConnectivityChanged() {
        ConnectivityManager connectivityManager = (ConnectivityManager) 
                appContext2.getSystemService(Context.CONNECTIVITY_SERVICE);
        
        // No connectivity manager available
        if (connectivityManager == null) {
            // No ConnectivityManager is treated as no network: the type becomes NONE, and
            // listeners hear only that lastType, if any, was lost.
            available = false;
            currentType = NETWORK_NONE;
            notifyListeners(false);
        } else {
            NetworkInfo networkInfo = 
                    connectivityManager.getActiveNetworkInfo();
            Logger.verbose(TAG,
                    "info.getState() = " + connectivityManager);

            // No active network
            if (networkInfo == null) {
                // With no active network the same path runs; a second loss in a row produces no
                // callbacks because lastType is already NONE by then.
                available = false;
                currentType = NETWORK_NONE;
                notifyListeners(false);
            } else {
                Logger.verbose(TAG,
                        "info.getState() = " + networkInfo.getState()
                                + ",available = " + networkInfo.isAvailable());

                // Recorded even when the state check below fails, so isConnected can report true
                // for an available network that is not yet CONNECTED.
                available = networkInfo.isAvailable();

                int newType = resolveType(networkInfo);
                
                // Network type hasn't changed
                if (newType == lastType) {
                    // The same type that is no longer connected or available is reported lost.
                    if (networkInfo.getState() != NetworkInfo.State.CONNECTED
                            || !networkInfo.isAvailable()) {
                        currentType = NETWORK_NONE;
                        notifyListeners(false);
                        lastType = currentType;
                        return;
                    }
                    Logger.verbose(TAG, "Networks dose not change!");
                    // Returns before lastType is reassigned; nothing is lost, since currentType
                    // and lastType are equal after every completed call.
                    return;
                }
                
                // Only notify if connected and available
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED 
                        && networkInfo.isAvailable()) {
                    // Only a CONNECTED, available network updates currentType. A different type
                    // that is still connecting leaves the old type in place and sends nothing, so
                    // a later broadcast has to report it connected.
                    updateType(networkInfo);
                    notifyListeners(false);
                }
            }
        }
        // Must stay after notifyListeners, which reads lastType to name the network that was lost.
        lastType = currentType;
    }

    /**
     * Returns the application context.
     * @return Application context
     */
    public Context getContext() {
        return appContext2;
    }

    /**
     * Registers a 2G state listener.
     * Notifies immediately if on 2G.
     * @param networkListener NetworkStateAdapter to add
     */
    public void addListener(NetworkStateAdapter networkListener) {
        synchronized(listenerLock) {
            // Duplicates are not checked: adding twice delivers every callback twice, and one
            // removeListener call removes only one copy.
            listeners.add(networkListener);
            // Notify immediately if currently on 2G
            if (currentType == NETWORK_2G) {
                // A new listener gets the current state at once, but only through the callback its
                // adapter type is meant for. Overloads are chosen by the argument's compile-time
                // type, so only instances of the three adapter classes can register.
                networkListener.on2GChanged(true);
            }
        }
    }

    /**
     * Registers a WiFi state listener.
     * Notifies immediately if WiFi is available.
     * @param wifiAdapter WifiStateAdapter to add
     */
    public void addListener(WifiStateAdapter wifiAdapter) {
        synchronized(listenerLock) {
            listeners.add(wifiAdapter);
            // Notify immediately if currently on WiFi
            if (currentType == NETWORK_WIFI) {
                Logger.verbose(TAG,
                        "NETWORKS_WIFI_AVAILABLE");
                wifiAdapter.onWifiChanged(true);
            }
        }
    }

    /**
     * Registers a 3G/4G network event listener.
     * Notifies immediately if on 3G or 4G.
     * @param networkEvent NetworkEventAdapter to add
     */
    public void addListener(NetworkEventAdapter networkEvent) {
        synchronized(listenerLock) {
            listeners.add(networkEvent);
            // Notify immediately if currently on 3G or 4G
            if (currentType == NETWORK_3G || currentType == NETWORK_4G) {
                // Both 3G and 4G report through on3GChanged.
                networkEvent.on3GChanged(true);
            }
        }
    }

    /**
     * Removes a 2G state listener.
     * @param networkAdapter NetworkStateAdapter to remove
     */
    public void removeListener(NetworkStateAdapter networkAdapter) {
        synchronized(listenerLock) {
            // ArrayList.remove drops the first equal entry; a listener that was never registered
            // is ignored.
            listeners.remove(networkAdapter);
        }
    }

    /**
     * Removes a WiFi state listener.
     * @param wifiAdapter1 WifiStateAdapter to remove
     */
    public void removeListener(WifiStateAdapter wifiAdapter1) {
        synchronized(listenerLock) {
            listeners.remove(wifiAdapter1);
        }
    }

    /**
     * Removes a 3G/4G network event listener.
     * @param networkEvent NetworkEventAdapter to remove
     */
    public void removeListener(NetworkEventAdapter networkEvent) {
        synchronized(listenerLock) {
            listeners.remove(networkEvent);
        }
    }

    /**
     * Returns whether any network is connected.
     * @return true if connected to some network
     */
    public boolean isConnected() {
        // True when a type was recorded or the last active network reported available, so it can
        // be true while currentType is NONE, for example while connecting.
        return currentType != NETWORK_NONE || available;
    }

    /**
     * Returns whether connected via WiFi.
     * @return true if on WiFi
     */
    public boolean isWifi() {
        // These checks read the cached currentType set by onConnectivityChanged, without querying
        // the system or taking listenerLock.
        return currentType == NETWORK_WIFI;
    }

    /**
     * Returns whether connected via 2G.
     * @return true if on 2G
     */
    public boolean is2G() {
        return currentType == NETWORK_2G;
    }

    /**
     * Returns whether connected via 3G.
     * @return true if on 3G
     */
    public boolean is3G() {
        return currentType == NETWORK_3G;
    }

    /**
     * Returns whether connected via 4G.
     * @return true if on 4G
     */
    public boolean is4G() {
        return currentType == NETWORK_4G;
    }

    /**
     * Returns whether connected via 3G or 4G.
     * @return true if on 3G or 4G
     */
    public boolean is3GOr4G() {
        return currentType == NETWORK_3G || 
               currentType == NETWORK_4G;
    }

    /**
     * Returns whether connected via mobile network (2G/3G/4G).
     * @return true if on any mobile network
     */
    public boolean isMobile() {
        return currentType == NETWORK_2G || 
               currentType == NETWORK_3G || 
               currentType == NETWORK_4G;
    }

    public boolean isNetworkAvailable() {
        return isConnected();
    }

    public boolean isNetworksAvailable() {
        return isConnected();
    }

    public boolean isNetWorkAvailable() {
        return isConnected();
    }

    public boolean isMobileNetwork() {
        return isMobile();
    }

    /**
     * The class of a mobile network subtype: 1 for 2G, 2 for 3G, 3 for 4G, 0 when unknown.
     */
    private static int getNetworkClass(int subtype) {
        switch (subtype) {
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_1xRTT:
        case TelephonyManager.NETWORK_TYPE_IDEN:
        case TelephonyManager.NETWORK_TYPE_GSM:
            return 1;
        case TelephonyManager.NETWORK_TYPE_UMTS:
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
        case TelephonyManager.NETWORK_TYPE_EHRPD:
        case TelephonyManager.NETWORK_TYPE_HSPAP:
        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            return 2;
        case TelephonyManager.NETWORK_TYPE_LTE:
        case TelephonyManager.NETWORK_TYPE_IWLAN:
            return 3;
        default:
            return 0;
        }
    }
}
