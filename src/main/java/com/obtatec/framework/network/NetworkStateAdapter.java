package com.obtatec.framework.network;

/**
 * Abstract base class providing default implementations for the
 * WiFi and 3G/4G callbacks of {@link NetworkStateListener}.
 * 
 * <p>Subclasses implement {@link NetworkStateListener#on2GChanged(boolean)}
 * and override the other methods only if they care about them.
 * 
 * <p>Example usage:
 * <pre>
 * // Only care about 2G state changes
 * class TwoGListener extends NetworkStateAdapter {
 *     @Override
 *     public void on2GChanged(boolean available) {
 *         // Handle 2G state
 *     }
 * }
 * </pre>
 * 
 * @see NetworkEventAdapter for 3G/4G-only listeners
 * @see WifiStateAdapter for WiFi-only listeners
 */
public abstract class NetworkStateAdapter implements NetworkStateListener {

    /**
     * Default no-op implementation for 3G network state change.
     * 
     * @param available Unused in this implementation
     */
    @Override
    public void on3GChanged(boolean available) {
        // Intentionally empty - override in subclass if needed
    }

    /**
     * Default no-op implementation for WiFi state change.
     * 
     * @param available Unused in this implementation
     */
    @Override
    public void onWifiChanged(boolean available) {
        // Intentionally empty - override in subclass if needed
    }
}
