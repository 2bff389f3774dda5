/*
 * Holds the one MemoryMonitor, created when this holder class is first used.
 */
package com.obtatec.framework.storage;

final class StorageHolder {

    static final MemoryMonitor INSTANCE = new MemoryMonitor();

    private StorageHolder() {
    }
}
