/*
 * Maps each NetworkType ordinal to a case number, from 1 for TWO_G to 4 for WIFI, so a switch can
 * branch on ints. UNKNOWN is never assigned and keeps the array default of 0.
 */
package com.zaltavia.statistics.util;

// Ordinal lookup table used when switching on NetworkType
class NetworkTypeSwitchMap {
    static final int[] value = new int[NetworkType.copyValues().length];

    static {
        try {
            // Each entry sits in its own try, so a constant missing at run time raises a
            // NoSuchFieldError that skips only that entry.
            NetworkTypeSwitchMap.value[NetworkType.TWO_G.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            NetworkTypeSwitchMap.value[NetworkType.THREE_G.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError1) {
        }

        try {
            NetworkTypeSwitchMap.value[NetworkType.FOUR_G.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError2) {
        }

        try {
            NetworkTypeSwitchMap.value[NetworkType.WIFI.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError3) {
        }
    }
}
