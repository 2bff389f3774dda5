/*
 * What the engine knows of the device it serves. isSystemEngine is true where the engine serves
 * every app of the device (the system engine, which asks each app's permission); otherwise it
 * serves one app, the one getBrand names.
 */
package com.obtatec.cloud.gpe.core.common;

public interface DeviceInfo {

    String getImei();

    boolean isSystemEngine();

    String getBrand();

    /** True where messages need a valid session or an allowed sender. */
    boolean isRestricted();
}
