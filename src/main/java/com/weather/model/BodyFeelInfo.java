/*
 * Body-feel index entry that adds one feel temperature to the BaseWeatherInfo fields. The value is
 * stored as text, with no unit handling or conversion.
 */
package com.weather.model;

/**
 * 体感天气信息。
 * <p>
 * 继承自 {@link BaseWeatherInfo}，额外持有体感温度。
 *
 */
public class BodyFeelInfo extends BaseWeatherInfo {

    private String feelTemperature;

    public void setFeelTemperature(String temperature) {
        this.feelTemperature = temperature;
    }

    public String getFeelTemperature() {
        return feelTemperature;
    }

    @Override
    public String toString() {
        return "BodyFeelInfo [" + super.toString() + ", feelTemperature=" + feelTemperature + "]";
    }
}
