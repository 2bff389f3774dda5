/*
 * Holds the lazily created StorageFacade singleton.
 */
package com.obtatec.framework.storage;

final class StorageFacadeHolder {

    private StorageFacadeHolder() {
    }

    /**
     * Class initialization runs this exactly once, and the JVM makes it thread-safe.
     */
    static final StorageFacade instance = new StorageFacade();

}
