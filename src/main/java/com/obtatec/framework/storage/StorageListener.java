/*
 * Callback pair for storage becoming available or unavailable, registered through
 * StorageProvider.addListener.
 */
package com.obtatec.framework.storage;

/**
 *
 * 存储器状态变化的回调监听接口
 *
 */
public interface StorageListener {

    public void onStorageAvailable();

    public void onStorageUnavailable();
}
