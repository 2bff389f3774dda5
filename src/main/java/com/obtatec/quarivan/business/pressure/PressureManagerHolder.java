/*
 * Holds the single PressureManagerHelper, built when the JVM first initializes this class.
 */
package com.obtatec.quarivan.business.pressure;

final class PressureManagerHolder {
    static final PressureManagerHelper INSTANCE = new PressureManagerHelper();

    private PressureManagerHolder() {
    }
}
