/*
 * Player volume as last set by updateVolume: INIT before any setting, ZERO muted, REAL full.
 */
package com.obtatec.quarivan.business.background;

enum VolumeState {
    INIT,
    ZERO,
    REAL
}
