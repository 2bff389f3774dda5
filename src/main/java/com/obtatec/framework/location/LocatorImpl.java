/*
 * A Locator on the platform's location service: one fix from the network or GPS provider (the
 * last known one when there is one), turned into names by the Geocoder on a worker thread and
 * handed to the listener on the main thread.
 */
package com.obtatec.framework.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.log.Logger;

import java.util.List;
import java.util.Locale;

public class LocatorImpl implements Locator, AppComponents {
    private static final String TAG = "Locator";

    private LocationManager locationManager;
    Geocoder geocoder;
    private volatile LocationListener listener;
    private volatile boolean started;
    private final android.location.LocationListener fixListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locationManager.removeUpdates(this);
            resolve(location);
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
    };

    @Override
    public void init() {
        locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(appContext, Locale.CHINA);
    }

    @Override
    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void start(boolean network) {
        started = true;
        LocationListener l = listener;
        if (l != null) {
            l.onPreLocation();
        }
        String provider = network ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                resolve(last);
            } else {
                locationManager.requestSingleUpdate(provider, fixListener, Looper.getMainLooper());
            }
        } catch (RuntimeException e) {
            Logger.error(TAG, "no location from " + provider, e);
            deliver(null);
        }
    }

    /**
     * Looks up the names of the fix on a worker thread, since the Geocoder may ask a server.
     */
    private void resolve(final Location location) {
        new Thread("Locator") {
            @Override
            public void run() {
                LocationInfo info = null;
                try {
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        info = new LocationInfo();
                        info.province = address.getAdminArea();
                        String city = address.getLocality();
                        // the city lookups read the bare name: 成都市 is looked up as 成都
                        info.city = city != null && city.endsWith(URBAN_DISTRICT_SUFFIX)
                                ? city.substring(0, city.length() - URBAN_DISTRICT_SUFFIX.length()) : city;
                        info.district = address.getSubLocality() != null ? address.getSubLocality() : address.getLocality();
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "no address for the fix", e);
                }
                final LocationInfo result = info;
                // the result reaches the listener on the main thread, as the fix did
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                    }
                });
            }
        }.start();
    }

    private void deliver(LocationInfo info) {
        started = false;
        LocationListener l = listener;
        if (l != null) {
            l.onPostLocation(info);
        }
    }

    @Override
    public void cancel() {
        if (locationManager != null) {
            locationManager.removeUpdates(fixListener);
        }
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public void release() {
        cancel();
        stop();
        listener = null;
    }
}
