package com.obtatec.framework.network;

/**
 * Abstract base class providing no-op implementations of
 * {@link NetworkStateListener} methods for WiFi-only listeners.
 * 
 * <p>Use this class when you only care about WiFi network
 * state changes, and don't need cellular network awareness.
 * 
 * <p>Example usage:
 * <pre>
 * class WifiOnlyListener extends WifiStateAdapter {
 *     @Override
 *     public void onWifiChanged(boolean available) {
 *         if (available) {
 *             // Handle WiFi connected state
 *         }
 *     }
 * }
 * </pre>
 * 
 * @see NetworkStateAdapter for 2G-only listeners
 * @see NetworkEventAdapter for 3G/4G-only listeners
 */
public abstract class WifiStateAdapter implements NetworkStateListener {

    /**
     * No-op implementation for 3G network state change.
     * Override if you need cellular awareness.
     * 
     * @param available Unused in this implementation
     */
    @Override
    public void on3GChanged(boolean available) {
        // Intentionally empty - override in subclass if needed
    }

    /**
     * No-op implementation for 2G network state change.
     * Override if you need cellular awareness.
     * 
     * @param available Unused in this implementation
     */
    @Override
    public void on2GChanged(boolean available) {
        // Intentionally empty - override in subclass if needed
    }
}
