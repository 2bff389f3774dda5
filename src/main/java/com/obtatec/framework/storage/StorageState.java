/*
 * Two storage states; fromString throws IllegalArgumentException for any other name.
 */
package com.obtatec.framework.storage;

enum StorageState {
    ENABLED, DISABLED;

    public static StorageState fromString(String name) {
        return Enum.valueOf(StorageState.class, name);
    }

}
