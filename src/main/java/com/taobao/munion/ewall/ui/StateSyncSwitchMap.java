/*
 * Maps enum ordinals to fixed case numbers, 1 and 2 for SyncState and 1 to 3 for ItemState. A
 * switch then uses these numbers instead of raw ordinals. Each NoSuchFieldError is caught so the
 * class still loads if a constant is absent at runtime, which leaves that slot at 0, a number no
 * case uses.
 */
package com.taobao.munion.ewall.ui;

// Ordinal lookup tables for switches over SyncState and ItemState.
class StateSyncSwitchMap {
    static final int[] SYNC_STATE_SWITCH = new int[SyncState.values().length];
    static final int[] ITEM_STATE_SWITCH;

    static {
        try {
            SYNC_STATE_SWITCH[SyncState.notSyncList.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            SYNC_STATE_SWITCH[SyncState.syncList.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }

        ITEM_STATE_SWITCH = new int[ItemState.values().length];

        try {
            ITEM_STATE_SWITCH[ItemState.normal.ordinal()] = 1;
        } catch (NoSuchFieldError e3) {
        }

        try {
            ITEM_STATE_SWITCH[ItemState.delete.ordinal()] = 2;
        } catch (NoSuchFieldError e4) {
        }

        try {
            ITEM_STATE_SWITCH[ItemState.sync.ordinal()] = 3;
        } catch (NoSuchFieldError e5) {
        }
    }
}
