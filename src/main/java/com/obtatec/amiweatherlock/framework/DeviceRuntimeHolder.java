/*
 * Holds the DeviceRuntime singleton, created when this class first initializes.
 */
package com.obtatec.amiweatherlock.framework;

class DeviceRuntimeHolder {
    public static DeviceRuntime deviceRuntime = new DeviceRuntime();
    private DeviceRuntimeHolder() {
    }
}
