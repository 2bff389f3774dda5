/*
 * Mutable value object for one weather reading, filled field by field by the content parser and
 * read by the lock-screen alert logic. Fields left unset stay null, or 0 for the two int fields.
 * Readers must therefore treat null alert, wind or umbrella text as absent.
 */
package com.obtatec.amiweatherlock.condition;

public class WeatherCondition{
    private String condition;
    private String city;
    private String updateTime;
    /**
     * Holds 0 both for a real zero reading and when the provider value could not be parsed as an
     * integer.
     */
    private int temperature;
    private String alertWeather;
    /**
     * Set only when the live wind grade passes the parser's threshold check.
     */
    private String windPower;
    /**
     * Null when the provider's umbrella advice contains the localized phrase that the parser
     * filters out.
     */
    private String umbrella;
    private String tempUnit;
	/**
	 * Numeric form of the live state, read straight from its integer column.
	 */
	private int liveStateInt;
	
	public int getLiveStateInt() {
		return liveStateInt;
	}
	public String getTempUnit() {
		return tempUnit;
	}
	public String getUmbrella() {
		return umbrella;
	}
	public int getTemperature() {
		return temperature;
	}
	public String getAlertWeather() {
		return alertWeather;
	}
	public String getWindPower() {
		return windPower;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setCondition(String condition) {
		this.condition = condition;
	}
	public void setTempUnit(String tempUnit) {
		this.tempUnit = tempUnit;
	}
	public void setUmbrella(String umbrella) {
		this.umbrella = umbrella;
	}
	public void setAlertWeather(String alertWeather) {
		this.alertWeather = alertWeather;
	}
	public void setWindPower(String winderPower) {
		this.windPower = winderPower;
	}

	public void setLiveStateInt(int liveStateInt) {
		this.liveStateInt = liveStateInt;
	}
	
	public void setTemperature(int temperature) {
		this.temperature = temperature;
	}
	public String getCity() {
		return city;
	}
	
	public String getCondition() {
		return condition;
	}
	public String getUpdateTime() {
		return updateTime;
	}

	@Override
	public String toString() {
		// The label reads winderPower although the field is windPower, so log searches must use
		// that label.
		return "Condition [condition=" + condition + ", temperature="
				+ temperature + ", city=" + city + ", updateTime=" + updateTime 
				+ ", alertWeather=" + alertWeather + ", winderPower=" + windPower 
				+ ", umbrella=" + umbrella + ", tempUnit=" + tempUnit 
				+ ", liveStateInt=" + liveStateInt + "]";
	}

}
