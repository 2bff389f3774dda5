/*
 * Stand-in for the GDT ad SDK's device status (an SDK no registry serves): the last location that
 * LocationUpdater reported.
 */
package com.qq.e.comm.managers.status;

public class DeviceStatus {
    public String latitude;
    public String longitude;
}
