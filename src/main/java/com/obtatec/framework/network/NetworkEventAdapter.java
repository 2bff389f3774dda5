package com.obtatec.framework.network;

/**
 * Abstract base class providing no-op implementations of
 * {@link NetworkStateListener} methods for 3G/4G-only listeners.
 * 
 * <p>Use this class when you only care about 3G/4G network
 * state changes, and don't need to know about WiFi or 2G.
 * 
 * <p>Example usage:
 * <pre>
 * class CellularOnlyListener extends NetworkEventAdapter {
 *     @Override
 *     public void on3GChanged(boolean available) {
 *         // Handle 3G state changes
 *     }
 * }
 * </pre>
 * 
 * @see NetworkStateAdapter for 2G-only listeners
 * @see WifiStateAdapter for WiFi-only listeners
 */
public abstract class NetworkEventAdapter implements NetworkStateListener {

    /**
     * No-op implementation for WiFi state change.
     * Override if you need WiFi awareness.
     * 
     * @param available Unused in this implementation
     */
    @Override
    public void onWifiChanged(boolean available) {
        // Intentionally empty - override in subclass if needed
    }

    /**
     * No-op implementation for 2G network state change.
     * Override if you need 2G awareness.
     * 
     * @param available Unused in this implementation
     */
    @Override
    public void on2GChanged(boolean available) {
        // Intentionally empty - override in subclass if needed
    }
}
