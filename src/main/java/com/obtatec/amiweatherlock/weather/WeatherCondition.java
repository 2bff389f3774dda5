/*
 * Plain holder for one weather reading, filled through setters by SharedAppDataProvider and read
 * back through getters, with no checks on any value.
 */
package com.obtatec.amiweatherlock.weather;

public class WeatherCondition {

    private String condition;
    /**
     * Whole degrees; set to 0 when the provider's text cannot be parsed, so 0 can mean either a
     * real zero reading or an unparsable value.
     */
    private int temperature;
    private String city;
    private String updateTime;
    private String alertWeather;
    /**
     * Left null unless the provider's wind grade passes its limit check.
     */
    private String windPower;
    /**
     * Left null when the provider's umbrella text contains the limit string.
     */
    private String umbrella;
    private String tempUnit;
    /**
     * Numeric weather state code; LockscreenResources and WeatherResourceManager map values 1 to
     * 29 to icons and keys and send anything else, including the unset default of 0, to a
     * fallback.
     */
    private int liveStateInt;

    public int getLiveStateInt() {
        return liveStateInt;
    }

    public void setLiveStateInt(int liveStateInt) {
        this.liveStateInt = liveStateInt;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public void setUmbrella(String umbrella) {
        this.umbrella = umbrella;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public String getUmbrella() {
        return umbrella;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCity() {
        return city;
    }

    public void setAlertWeather(String alertWeather) {
        this.alertWeather = alertWeather;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setWindPower(String winderPower) {
        this.windPower = winderPower;
    }

    public String getAlertWeather() {
        return alertWeather;
    }

    public String getWindPower() {
        return windPower;
    }

    @Override
    public String toString() {
        return "Condition [condition=" + condition + ", temperature="
                + temperature + ", city=" + city + ", updateTime=" + updateTime
                + ", alertWeather=" + alertWeather + ", winderPower="
                + windPower + ", umbrella=" + umbrella + ", tempUnit="
                + tempUnit + ", liveStateInt=" + liveStateInt + "]";
    }

}
