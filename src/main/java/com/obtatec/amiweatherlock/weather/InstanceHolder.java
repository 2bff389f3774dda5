/*
 * Holds the single TaskExecutor, created when this class first loads.
 */
package com.obtatec.amiweatherlock.weather;

class InstanceHolder {
    private InstanceHolder() {
    }

    public static TaskExecutor instance = new TaskExecutor();
}
