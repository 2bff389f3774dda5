/*
 * Mutable holder for a single weather reading, passed to WeatherCallback.onDataUpdate. Every field
 * starts at zero, and each setter stores its argument unchanged, with no range check, unit
 * conversion or synchronization, so a reader sees exactly what the last setter wrote.
 */
package com.obtatec.quarivan.framework.util;

/**
 * Bean carrying weather data.
 */
public class WeatherData {
    /**
     * Temperature, apparent temperature and pressure are doubles while humidity and the wind
     * values are floats, so values passed in keep those precisions.
     */
    private double temperature = 0;
    private double apparentTemperature = 0;
    private float humidity = 0;
    private double pressure = 0;
    private float windSpeed = 0.0f;
    private float windDirection = 0.0f;
    /**
     * A zero timestamp looks the same as one never set, and the same is true of the other fields.
     */
    private long timestamp = 0;

    /**
     * Creates an all-zero reading that callers fill in through the setters.
     */
    public WeatherData() {
    }

    /**
     * @return temperature.
     */
    public double getTemperature() {
        return temperature;
    }

    /**
     * Set temperature.
     * 
     * @param newTemperature
     */
    public void setTemperature(double newTemperature) {
        temperature = newTemperature;
    }

    /**
     * Set humidity.
     * 
     * @param newHumidity
     */
    public void setHumidity(float newHumidity) {
        // Stored as given, e.g. setHumidity(150f) keeps 150 with no clamping.
        humidity = newHumidity;
    }

    /**
     * Set timestamp.
     * 
     * @param newTimestamp
     */
    public void setTimestamp(long newTimestamp) {
        timestamp = newTimestamp;
    }

    /**
     * @return apparent temperature.
     */
    public double getApparentTemperature() {
        return apparentTemperature;
    }

    /**
     * Set apparent temperature.
     * 
     * @param newAppTemperature
     */
    public void setApparentTemperature(double newAppTemperature) {
        apparentTemperature = newAppTemperature;
    }

    /**
     * Set wind speed.
     * 
     * @param newWindSpeed
     */
    public void setWindSpeed(float newWindSpeed) {
        windSpeed = newWindSpeed;
    }

    /**
     * @return humidity.
     */
    public float getHumidity() {
        return humidity;
    }

    /**
     * Set pressure.
     * 
     * @param newPressure
     */
    public void setPressure(double newPressure) {
        pressure = newPressure;
    }

    /**
     * Set wind direction.
     * 
     * @param newWindDirection
     */
    public void setWindDirection(float newWindDirection) {
        windDirection = newWindDirection;
    }

    /**
     * @return pressure.
     */
    public double getPressure() {
        return pressure;
    }

    /**
     * @return windSpeed.
     */
    public float getWindSpeed() {
        return windSpeed;
    }

    /**
     * @return windDirection.
     */
    public float getWindDirection() {
        return windDirection;
    }

    /**
     * @return timestamp.
     */
    public long getTimestamp() {
        return timestamp;
    }
}
