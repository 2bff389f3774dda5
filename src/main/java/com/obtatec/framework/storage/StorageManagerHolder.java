/*
 * Holds the one shared StorageManagerProxy, created when this holder class is first initialized.
 */
package com.obtatec.framework.storage;

/**
 *
 * 单例封装类
 */
final class StorageManagerHolder {

    static final StorageManagerProxy instance = new StorageManagerProxy();

    private StorageManagerHolder() {}
}
