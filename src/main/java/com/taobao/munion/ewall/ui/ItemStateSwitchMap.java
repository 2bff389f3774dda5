/*
 * Maps ItemState ordinals to case numbers 1 to 3 for normal, delete and error. A missing constant
 * at runtime leaves its slot at 0.
 */
package com.taobao.munion.ewall.ui;

// Ordinal lookup table for switches over ItemState.
class ItemStateSwitchMap {
    static final int[] ITEM_STATE_SWITCH = new int[ItemState.values().length];

    static {
        try {
            ITEM_STATE_SWITCH[ItemState.normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // ignore
        }
        try {
            ITEM_STATE_SWITCH[ItemState.delete.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
            // ignore
        }
        try {
            ITEM_STATE_SWITCH[ItemState.error.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
            // ignore
        }
    }
}
