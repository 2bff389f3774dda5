/*
 * Holds the single AutoUpdateManager, created when this holder class first loads.
 */
package com.obtatec.quarivan.framework.g;

class AutoUpdateManagerHolder {

    static final AutoUpdateManager instance = new AutoUpdateManager();

    private AutoUpdateManagerHolder() {
    }
}
