/*
 * Fetches one location by racing GPS updates against polling the network provider's last known
 * location, under a timer-based timeout. The constructor registers the GPS listener and the
 * handler at once, so it must run on a thread with a Looper. execute() then starts the timer in
 * onPreExecute and loops in doInBackground until a location arrives or time runs out.
 * onPostExecute removes updates, cancels the timer and reports failure on timeout. Results reach
 * LocationCallback only through LocationHandler messages: what 0 for a location, 1 for failure.
 */
package com.obtatec.quarivan.framework.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import java.util.Timer;

public class LocationFetchTask extends AsyncTask {
    LocationCallback callback;
    private Context context;
    private Location lastLocation;
    private LocationListener locationListener;
    private LocationManager locationManager;
    LocationHandler handler;
    /**
     * Written by the timer thread and read by the background loop, hence volatile; it is also set
     * at once when GPS is disabled.
     */
    volatile boolean timedOut;
    /**
     * Set by the GPS listener after it posts a location, which ends the background loop.
     */
    volatile boolean cancelled;
    private long timeoutMillis;
    private Timer timeoutTimer;

    private class PrefsHandler implements LocationListener {
        final LocationFetchTask fetchTask;

        private PrefsHandler(LocationFetchTask fetchTask) {
            this.fetchTask = fetchTask;
        }

        public void onLocationChanged(Location location) {
            if (this.fetchTask.lastLocation == null) {
                this.fetchTask.lastLocation = location;
                Message msg = this.fetchTask.handler.obtainMessage();
                msg.what = 0;
                msg.obj = this.fetchTask.toLocationInfo(this.fetchTask.lastLocation);
                this.fetchTask.handler.sendMessage(msg);
                this.fetchTask.cancelled = true;
            }
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    public LocationFetchTask(Context context, LocationCallback callback) {
        this.handler = null;
        this.context = null;
        this.callback = null;
        this.locationManager = null;
        this.locationListener = null;
        this.lastLocation = null;
        this.timedOut = false;
        this.cancelled = false;
        // The timeout defaults to 5000 ms; the three-argument constructor overrides it.
        this.timeoutMillis = 5000;
        this.callback = callback;
        this.context = context;
        requestLocation();
    }

    public LocationFetchTask(Context context, LocationCallback callback, long timeout) {
        this.handler = null;
        this.context = null;
        this.callback = null;
        this.locationManager = null;
        this.locationListener = null;
        this.lastLocation = null;
        this.timedOut = false;
        this.cancelled = false;
        this.timeoutMillis = 5000;
        this.callback = callback;
        this.context = context;
        this.timeoutMillis = timeout;
        requestLocation();
    }

    private void requestLocation() {
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.handler = new LocationHandler(this);
        // With GPS disabled, the loop in doInBackground never runs and onPostExecute reports
        // failure right away.
        if (!this.locationManager.isProviderEnabled("gps")) {
            this.timedOut = true;
        }
        this.locationListener = new PrefsHandler(this);
        // Minimum time 0 and minimum distance 100 m between updates; callbacks arrive on the
        // constructing thread's looper.
        this.locationManager.requestLocationUpdates("gps", 0, 100.0f, this.locationListener);
    }

    final LocationInfo toLocationInfo(Location location) {
        LocationInfo infoBuilder = new LocationInfo();
        infoBuilder.setAccuracy(location.getAccuracy());
        infoBuilder.setAltitude(location.getAltitude());
        infoBuilder.setBearing(location.getBearing());
        infoBuilder.setLatitude(location.getLatitude());
        infoBuilder.setLongitude(location.getLongitude());
        infoBuilder.setSpeed(location.getSpeed());
        infoBuilder.setTime(location.getTime());
        return infoBuilder;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Polls without sleeping until a network location appears, the timer fires or GPS
        // delivers; a location found here is posted only when a callback exists.
        while (!this.timedOut && !this.cancelled) {
            this.lastLocation = this.locationManager.getLastKnownLocation("network");
            if (this.lastLocation != null && this.callback != null) {
                Message msg = this.handler.obtainMessage();
                msg.what = 0;
                msg.obj = toLocationInfo(this.lastLocation);
                this.handler.sendMessage(msg);
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.locationManager.removeUpdates(this.locationListener);
        // timeoutTimer exists only after onPreExecute, so the task must be started through
        // execute().
        this.timeoutTimer.cancel();
        if (this.timedOut && this.callback != null) {
            this.handler.sendEmptyMessage(1);
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.timeoutTimer = new Timer();
        this.timeoutTimer.schedule(new LocationTimeoutTask(this), this.timeoutMillis);
    }
}
