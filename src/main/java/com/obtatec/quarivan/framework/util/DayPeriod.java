/*
 * Three day periods; fromName needs the exact constant name, e.g. "NIGHT".
 */
package com.obtatec.quarivan.framework.util;

public enum DayPeriod {
    DAY,
    EVENING,
    NIGHT;
    
    public static DayPeriod fromName(String name) {
        return Enum.valueOf(DayPeriod.class, name);
    }
}
