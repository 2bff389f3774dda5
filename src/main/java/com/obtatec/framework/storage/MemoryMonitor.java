/*
 * The app's view of its storage: whether the card is there (kept up to date by MediaStateReceiver,
 * with StorageListeners told of each change), how much room is left and where the app's
 * directories lie. Space and paths come from StorageManagerProxy.
 */
package com.obtatec.framework.storage;

import android.content.Intent;
import android.content.IntentFilter;

import com.obtatec.framework.component.AppComponents;

import java.io.File;
import java.util.ArrayList;

public class MemoryMonitor implements AppComponents {

    StorageState state;

    boolean mounted;

    private final ArrayList listeners = new ArrayList();

    MemoryMonitor() {
        mounted = StorageManagerProxy.getInstance().isMounted();
        updateState();
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addDataScheme("file");
        appContext.registerReceiver(new MediaStateReceiver(this), filter);
    }

    public static MemoryMonitor getInstance() {
        return StorageHolder.INSTANCE;
    }

    void updateState() {
        state = mounted ? StorageState.ENABLED : StorageState.DISABLED;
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

    public void addListener(StorageListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(StorageListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public boolean isStorageAvailable() {
        return state == StorageState.ENABLED;
    }

    public boolean isSdcardAvailable() {
        return isStorageAvailable();
    }

    public boolean isAvailable() {
        return isStorageAvailable();
    }

    public boolean isExternalStorageMounted() {
        return isStorageAvailable();
    }

    public boolean isLowMemory() {
        return StorageManagerProxy.getInstance().isSpaceLow();
    }

    /**
     * Bytes left on the current storage path.
     */
    public long getAvailableMemory() {
        return StorageManagerProxy.getInstance().getAvailableSpace();
    }

    public String getStoragePath() {
        return StorageManagerProxy.getInstance().getStoragePath();
    }

    public String getRootPath() {
        return getStoragePath();
    }

    public String getStorageDir() {
        return getRootPath();
    }

    public String getDownloadDirectory() {
        return getRootPath() + File.separator + "download";
    }
}
