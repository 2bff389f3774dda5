/*
 * Holds the one HeartManager, created when this holder first loads.
 */
package com.obtatec.quarivan.framework;

final class HeartManagerHolder {
    static final HeartManager INSTANCE = new HeartManager();
    
    private HeartManagerHolder() {
    }
}
