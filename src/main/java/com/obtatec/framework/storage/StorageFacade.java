/*
 * Offers one process-wide storage entry point that forwards every call to a manager picked once,
 * at construction. A feature flag chooses the multi-volume manager or the single external-storage
 * one, and the choice never changes afterwards. The only instance comes from StorageFacadeHolder,
 * so callers use getInstance.
 */
package com.obtatec.framework.storage;

import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.log.Logger;

public final class StorageFacade implements StorageApi {

    /**
     * Set only in the constructor; every method of this class reads it.
     */
    private StorageApi delegate;

    /**
     * Package-private so that only the holder creates the instance.
     */
    StorageFacade() {
        if (AppConfig.isAutoRefreshDisabled()) {
            delegate = new VolumeStorageManager();
        } else {
            delegate = new ExternalStorageManager();
        }
    }

    /**
     * The first call loads the holder class, which builds the facade then; later calls return the
     * same object.
     */
    public static StorageFacade getInstance() {
        return StorageFacadeHolder.instance;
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
    public String getPath() {
        // Asks the delegate twice, once to log and once to return.
        Logger.V(TAG, "sdcard path = " + delegate.getPath());
        return delegate.getPath();
    }

    @Override
    public boolean isMounted() {
        return delegate.isMounted();
    }
    
    @Override
    public String getState() {
        return delegate.getState();
    }

    @Override
    public long getUsedSpace() {
        return delegate.getUsedSpace();
    }

    @Override
    public long getFreeSpace() {
        return delegate.getFreeSpace();
    }

    @Override
    public boolean isRemovable() {
        return delegate.isRemovable();
    }

    @Override
    public boolean supportsVolumeSwitch() {
        return delegate.supportsVolumeSwitch();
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
