/*
 * Base of the storage managers behind StorageManagerProxy and StorageFacade. It keeps the card's
 * status, listens for the media broadcasts through StorageStateReceiver and tells the registered
 * StorageListeners when storage comes or goes. A subclass gives the path and the space; the other
 * names of both facades are answered here from those.
 */
package com.obtatec.framework.storage;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.obtatec.framework.component.AppComponents;

import java.io.File;
import java.util.ArrayList;

abstract class AbstractStorageManager implements StorageProvider, StorageApi, AppComponents {

    static final String TAG = "StorageMgr";

    enum SdcardStatus {
        ENABLED, DISABLED
    }

    SdcardStatus sdcardStatus;

    /**
     * The availability that the receiver last reported.
     */
    boolean stateChanged;

    private final ArrayList listeners = new ArrayList();

    AbstractStorageManager() {
        updateState();
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addDataScheme("file");
        appContext.registerReceiver(new StorageStateReceiver(this), filter);
    }

    /**
     * Chooses the storage path again after a media change.
     */
    abstract void refresh();

    void updateState() {
        sdcardStatus = isMounted() ? SdcardStatus.ENABLED : SdcardStatus.DISABLED;
    }

    void notifyStateChanged(boolean available) {
        Object[] copy;
        synchronized (listeners) {
            copy = listeners.toArray();
        }
        for (int i = 0; i < copy.length; i++) {
            StorageListener listener = (StorageListener) copy[i];
            if (available) {
                listener.onStorageAvailable();
            } else {
                listener.onStorageUnavailable();
            }
        }
    }

    @Override
    public void addListener(StorageListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(StorageListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * The directory of the given name on the current storage path.
     */
    @Override
    public String getPathState(String name) {
        return getStoragePath() + File.separator + name;
    }

    /**
     * Each subclass gives one of getStoragePath and getPath; the other answers from it.
     */
    @Override
    public String getStoragePath() {
        return getPath();
    }

    @Override
    public String getPath() {
        return getStoragePath();
    }

    /**
     * Each subclass gives one of isSwitchable and supportsVolumeSwitch.
     */
    @Override
    public boolean isSwitchable() {
        return supportsVolumeSwitch();
    }

    @Override
    public boolean supportsVolumeSwitch() {
        return isSwitchable();
    }

    /**
     * The root directory that the callers put their own directories under.
     */
    @Override
    public String getState() {
        return getStoragePath();
    }

    @Override
    public String getVolumeName() {
        return getStoragePath();
    }

    @Override
    public long getCapacity() {
        return getTotalSpace();
    }

    @Override
    public long getFreeCapacity() {
        return getAvailableSpace();
    }

    @Override
    public long getFreeSpace() {
        return getAvailableSpace();
    }

    @Override
    public long getUsedSpace() {
        return getTotalSpace() - getAvailableSpace();
    }

    @Override
    public boolean isSupported() {
        return isMounted();
    }

    @Override
    public boolean isRemovable() {
        return Environment.isExternalStorageRemovable();
    }
}
