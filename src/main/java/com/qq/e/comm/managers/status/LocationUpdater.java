/*
 * Takes one location fix, writes its latitude and longitude as decimal strings into the shared
 * DeviceStatus fields, then unregisters itself.
 */
package com.qq.e.comm.managers.status;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

class LocationUpdater implements LocationListener {
    private DeviceStatus holder;
    private LocationManager locationManager;

    LocationUpdater(DeviceStatus holder, LocationManager locationManager) {
        this.holder = holder;
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            holder.latitude = location.getLatitude() + "";
            holder.longitude = location.getLongitude() + "";
            // Removing the listener after the first fix makes it one-shot; a throw, such as from a
            // null location, is swallowed and leaves the listener registered.
            locationManager.removeUpdates(this);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
