/*
 * DOING while a CalibrateTask is pending or running, DONE otherwise; parse needs an exact constant
 * name.
 */
package com.obtatec.quarivan.business.download;

public enum CalibrateState {
    DOING, DONE;

    public static CalibrateState parse(String rawState) {
        return Enum.valueOf(CalibrateState.class, rawState);
    }
}
