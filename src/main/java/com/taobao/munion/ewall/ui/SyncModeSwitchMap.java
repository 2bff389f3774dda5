/*
 * Maps SyncMode ordinals to case numbers 1 and 2. A missing constant at runtime leaves its slot at
 * 0.
 */
package com.taobao.munion.ewall.ui;

// Ordinal lookup table for switches over SyncMode.
class SyncModeSwitchMap {
    static final int[] SYNC_MODE_SWITCH = new int[SyncType.values().length];

    static {
        try {
            SYNC_MODE_SWITCH[SyncType.notSync.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            SYNC_MODE_SWITCH[SyncType.sync.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
