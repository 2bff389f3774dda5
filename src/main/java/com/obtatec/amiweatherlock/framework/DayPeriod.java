/*
 * The three day periods that TimeOfDay.currentPeriod chooses from. fromName maps an exact constant
 * name back to its value and throws for unknown names.
 */
package com.obtatec.amiweatherlock.framework;

/**
 * The period of a 24-hour day.
 */
public enum DayPeriod {
    DAY, EVENING, NIGHT;
    
    /** 
     * Get the enum instance from name.
     * @param name The name string.
     * @return The enum instance.
     */
    public static DayPeriod fromName(String name) {
      return valueOf(DayPeriod.class, name);
    }
}
