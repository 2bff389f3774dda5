package com.obtatec.framework.network;

/**
 * Callback interface for receiving network state change notifications.
 * 
 * <p>Register an implementation via {@link NetworkCenter#addListener}
 * to receive callbacks when the device's network connectivity changes.
 * 
 * <p>Example usage:
 * <pre>
 * NetworkCenter.getInstance().addListener(new WifiStateAdapter() {
 *     public void onWifiChanged(boolean connected) {
 *         // Handle WiFi state
 *     }
 * });
 * </pre>
 * 
 * @see NetworkCenter for listener registration
 */
public interface NetworkStateListener {
    
    /**
     * Called when 3G or 4G network state changes.
     * 
     * @param connected true if 3G/4G is connected
     */
    void on3GChanged(boolean connected);

    /**
     * Called when WiFi network state changes.
     * 
     * @param connected true if WiFi is connected
     */
    void onWifiChanged(boolean connected);

    /**
     * Called when 2G (EDGE/GSM) network state changes.
     * 
     * @param connected true if 2G is connected
     */
    void on2GChanged(boolean connected);
}
