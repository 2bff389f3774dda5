/*
 * Public entry point for storage queries. A single instance, reached through getInstance, passes
 * each StorageProvider call unchanged to a delegate chosen once at construction. When
 * AppConfig.isAutoRefreshDisabled() returns true the delegate is a MultiVolumeStorageManager,
 * otherwise an ExternalStorageManager. The choice is never revisited, so a later config change
 * does not affect an existing instance.
 */
package com.obtatec.framework.storage;

import com.obtatec.quarivan.framework.AppConfig;

public final class StorageManagerProxy implements StorageProvider {

    /**
     * Set only in the constructor; all behavior, including listener registration and path state
     * lookup, comes from this delegate.
     */
    private StorageProvider delegate;

    StorageManagerProxy() {
        if (AppConfig.isAutoRefreshDisabled()) {
            delegate = new MultiVolumeStorageManager();
        } else {
            delegate = new ExternalStorageManager();
        }
    }

    /**
     * The constructor is package-private, so code outside the package gets the shared instance
     * here, and the holder class delays creating it until first use.
     */
    public static StorageManagerProxy getInstance() {
        return StorageManagerHolder.instance;
    }

    @Override
    public String getVolumeName() {
        return delegate.getVolumeName();
    }

    @Override
    public long getCapacity() {
        return delegate.getCapacity();
    }

    @Override
    public long getFreeCapacity() {
        return delegate.getFreeCapacity();
    }

    @Override
    public boolean isSupported() {
        return delegate.isSupported();
    }

    @Override
    public boolean isSwitchable() {
        return delegate.isSwitchable();
    }

    @Override
    public boolean hasMultipleVolumes() {
        return delegate.hasMultipleVolumes();
    }

    @Override
    public boolean isSpaceLow() {
        return delegate.isSpaceLow();
    }

    @Override
    public long getTotalSpace() {
        return delegate.getTotalSpace();
    }

    @Override
    public long getAvailableSpace() {
        return delegate.getAvailableSpace();
    }

    @Override
    public String getStoragePath() {
        return delegate.getStoragePath();
    }

    @Override
    public boolean isMounted() {
        return delegate.isMounted();
    }

    @Override
    public void addListener(StorageListener listener) {
        delegate.addListener(listener);
    }

    @Override
    public void removeListener(StorageListener listener) {
        delegate.removeListener(listener);
    }

    @Override
    public String getPathState(String path) {
        return delegate.getPathState(path);
    }
}
