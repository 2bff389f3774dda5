/*
 * Contract for querying volume name, capacity, free space, the chosen path and mount state, and
 * for registering StorageListener callbacks. It is package-private, so code outside the package
 * reaches it only through the public StorageManagerProxy.
 */
package com.obtatec.framework.storage;

interface StorageProvider {

    static final String TAG = "StorageMgr";

    String getVolumeName();

    long getCapacity();

    long getFreeCapacity();

    boolean isSupported();

    /**
     * 是否支持在多个存储介质间切换
     */
    boolean isSwitchable();

    boolean hasMultipleVolumes();

    boolean isSpaceLow();

    /**
     * 获取指定存储路径的容量
     *
     * @return 指定存储路径的容量
     */
    long getTotalSpace();

    /**
     * 获取指定存储路径剩余可用容量
     *
     * @return 指定存储路径剩余可用容量
     */
    long getAvailableSpace();

    /**
     * 获取存储路径
     *
     * @return 存储路径
     */
    String getStoragePath();

    boolean isMounted();

    /**
     * 注册存储器监听接口
     *
     * @param listener
     */
    void addListener(StorageListener listener);

    void removeListener(StorageListener listener);

    String getPathState(String path);
}
