/*
 * Holds the single CalibrateManager, created when this class is first initialized through
 * getInstance.
 */
package com.obtatec.quarivan.business.download;

class CalibrateManagerHolder {
    static final CalibrateManager INSTANCE = new CalibrateManager();

    private CalibrateManagerHolder() {
    }
}
