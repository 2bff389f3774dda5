/*
 * Kinds of SIM setup; copyValues returns a cloned array of every constant.
 */
package com.zaltavia.statistics.util;

public enum SimType {
    QC_MULTISIM,
    MTK_MULTISIM,
    SINGLE_SIM;


    public static SimType[] copyValues() {
        return values().clone();
    }
}
