/*
 * Holds one location snapshot, filled by LocationFetchTask.toLocationInfo and handed to
 * LocationCallback. Values are copied unchanged from android.location.Location, so units follow
 * it: degrees for latitude and longitude, meters for accuracy and altitude, meters per second for
 * speed and milliseconds since the epoch for time.
 */
package com.obtatec.quarivan.framework.utils;

public class LocationInfo {
    private float accuracy;
    private double altitude;
    private float bearing;
    private double latitude;
    private double longitude;
    private float speed;
    private long time;

    /** Get data. */
    public float getAccuracy() {
        return this.accuracy;
    }

    /** Get data. */
    public double getAltitude() {
        return this.altitude;
    }

    /** Get data. */
    public float getBearing() {
        return this.bearing;
    }

    /** Get data. */
    public double getLatitude() {
        return this.latitude;
    }

    /** Get data. */
    public double getLongitude() {
        return this.longitude;
    }

    /** Get data. */
    public float getSpeed() {
        return this.speed;
    }

    /** Get data. */
    public long getTime() {
        return this.time;
    }

    /**
     * Every field starts at zero, so an instance that is never filled reads as latitude 0,
     * longitude 0 and time 0.
     */
    public LocationInfo() {
        this.accuracy = 0.0f;
        this.altitude = 0.0d;
        this.bearing = 0.0f;
        this.latitude = 0.0d;
        this.longitude = 0.0d;
        this.speed = 0.0f;
        this.time = 0;
    }

    /** Set data. */
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /** Set data. */
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /** Set data. */
    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    /** Set data. */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /** Set data. */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Set data. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Set data. */
    public void setTime(long time) {
        this.time = time;
    }

}
