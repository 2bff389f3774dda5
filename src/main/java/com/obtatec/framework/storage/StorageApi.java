/*
 * The storage operations that both the single-volume and multi-volume managers provide, reached
 * through StorageFacade.
 */
package com.obtatec.framework.storage;

interface StorageApi {

    String TAG = "StorageMgr";

    boolean hasMultipleVolumes();

    boolean isSpaceLow();

    long getTotalSpace();

    long getAvailableSpace();

    String getPath();

    boolean isMounted();
    
    String getState();

    long getUsedSpace();
    
    long getFreeSpace();

    boolean isRemovable();

    boolean supportsVolumeSwitch();

    void addListener(StorageListener listener);

    void removeListener(StorageListener listener);

    String getPathState(String path);

}
