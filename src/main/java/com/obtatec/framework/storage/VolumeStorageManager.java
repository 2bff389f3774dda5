/*
 * Tracks several storage volumes and keeps one current path that has more than MIN_FREE_SPACE
 * free. Every public query first calls updateCurrentPath, which keeps the current volume while it
 * has room and otherwise moves to another mounted one. Space is read live through StatFs on each
 * call, and volume state comes from the platform StorageManager. The static lock guards the choice
 * of path, while the path itself is an instance field.
 */
package com.obtatec.framework.storage;

import android.os.StatFs;
import android.os.storage.StorageManager;

import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class VolumeStorageManager extends AbstractStorageManager {

    /**
     * Compared directly against the byte counts that querySpace returns.
     */
    private static final long MIN_FREE_SPACE = 100L;
    private static final Object lock = new Object();

    /**
     * Null when no volume is mounted; otherwise a mount point from listMountedVolumes.
     */
    private String currentPath;

    VolumeStorageManager() {
        updateCurrentPath();
    }

    // Picks a mounted volume with enough free space, preferring the current one.
    private void updateCurrentPath() {
        // Fast check outside the lock, repeated inside it so only one thread re-picks the path.
        if (currentPath == null || querySpace(currentPath, false) <= MIN_FREE_SPACE) {
            synchronized (lock) {
                if (currentPath == null || querySpace(currentPath, false) <= MIN_FREE_SPACE) {
                    List volumes = listMountedVolumes();
                    if (volumes.size() != 0) {
                        if (currentPath == null) {
                            // Sets a default first, so that if no volume has room the path is
                            // still the first mounted one, not null.
                            currentPath = (String) volumes.get(0);
                        }
                        // Walks the volumes in platform order. Keeps the current path if it still
                        // has room, or takes the first other volume with room. Example: volumes A
                        // and B, current A with 50 free and B with 500, so the path becomes B. If
                        // none has room, the path stays as it was.
                        Iterator iterator = volumes.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            String volume = (String) iterator.next();
                            if (volume.equals(currentPath)) {
                                if (querySpace(currentPath, false) > MIN_FREE_SPACE) {
                                    break;
                                }
                            } else {
                                if (querySpace(volume, false) > MIN_FREE_SPACE) {
                                    currentPath = volume;
                                    break;
                                }
                            }
                        } while (true);
                    } else {
                        currentPath = null;
                    }
                }
            }
        }
    }

    /**
     * Returns the mount points whose state is exactly mounted, skipping absent ones; the result is
     * empty when the service or path list is missing.
     */
    private static List listMountedVolumes() {
        List storages = new ArrayList();
        StorageManager storageManager = (StorageManager) appContext.getSystemService("storage");
        if (storageManager != null) {
            String paths[] = storageManager.getVolumePaths();
            if (paths != null) {
                int len = paths.length;
                for (int i = 0; i < len; ++i) {
                    if (!storageManager.getVolumeState(paths[i]).equals("not_present")) {
                        if ("mounted".equals(getVolumeState(paths[i]))) {
                            storages.add(paths[i]);
                        }
                    }
                }

                Logger.V(StorageApi.TAG, "getStorageVolumesPath() storages = " + storages.toString());
            }
        }
        return storages;
    }
    
    /**
     * Falls back to removed when the service is missing or the lookup throws, so callers treat the
     * point as not mounted.
     */
    private static String getVolumeState(String mountPoint) {
        String state = "removed";
        StorageManager storageManager = (StorageManager) appContext.getSystemService("storage");
        if (storageManager != null) {
            try {
                state = storageManager.getVolumeState(mountPoint);
            } catch (Exception e) {
                Logger.V(StorageApi.TAG, e.toString());
            }
        }
        Logger.V(StorageApi.TAG,
                "getStorageVolumeState() mountPoint = " + mountPoint + " , state = " + state);
        return state;

    }

    /**
     * Returns bytes as block count times block size: total blocks when total is true, else
     * available blocks. Example: 1000 available blocks of 4096 bytes give 4096000. It returns 0
     * when the point is not mounted or StatFs throws.
     */
    private static long querySpace(String mountPoint, boolean total) {
        Logger.V(StorageApi.TAG, "getSdcardAvailableSpace");
        boolean state = "mounted".equals(getVolumeState(mountPoint));
        try {
            if (state) {
                StatFs fs = new StatFs(mountPoint);
                long count = 0;
                if (total) {
                    count = fs.getBlockCount();
                } else {
                    count = fs.getAvailableBlocks();
                }
                long length = count * fs.getBlockSize();
                Logger.V(StorageApi.TAG, "getSdcardAvailableSpace length = " + length);
                return length;
            }
            return 0;
        } catch (Exception ex) {
            return 0;
        }
    }

    @Override
    public boolean hasMultipleVolumes() {
        // Counts only volumes mounted right now, not the ones the platform lists.
        return listMountedVolumes().size() >= 2;
    }

    @Override
    public boolean isSpaceLow() {
        updateCurrentPath();
        return querySpace(currentPath, false) <= MIN_FREE_SPACE;
    }

    @Override
    public long getTotalSpace() {
        updateCurrentPath();
        return currentPath == null ? 0 : querySpace(currentPath, true);
    }

    @Override
    public long getAvailableSpace() {
        updateCurrentPath();
        return currentPath == null ? 0 : querySpace(currentPath, false);
    }

    @Override
    public String getPath() {
        updateCurrentPath();
        return currentPath;
    }

    @Override
    public boolean isMounted() {
        updateCurrentPath();
        // True if any volume is mounted, even when none has free space above the threshold.
        return listMountedVolumes().size() > 0;
    }

    @Override
    void refresh() {
        updateCurrentPath();
    }

    @Override
    public boolean supportsVolumeSwitch() {
        return true;
    }

}
