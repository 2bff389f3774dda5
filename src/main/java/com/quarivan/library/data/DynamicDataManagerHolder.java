/*
 * Holds the one DynamicDataManager, created when this holder class initialises.
 */
package com.quarivan.library.data;

/**
 * DynamicDataManager 持有者。
 *
 */
final class DynamicDataManagerHolder {

    static final DynamicDataManager INSTANCE = new DynamicDataManager();

    private DynamicDataManagerHolder() {

    }
}
