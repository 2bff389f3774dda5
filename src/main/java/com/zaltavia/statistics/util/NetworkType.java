/*
 * Connection categories; copyValues returns a cloned array of every constant.
 */
package com.zaltavia.statistics.util;

public enum NetworkType {
    WIFI,
    TWO_G,
    THREE_G,
    FOUR_G,
    UNKNOWN;


    public static NetworkType[] copyValues() {
        return NetworkType.values().clone();
    }
}
