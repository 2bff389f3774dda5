/*
 * Holds one live observation as raw strings set through setters, plus an optional warning. Weather
 * state text is converted only when read: getLocalizedWeatherState picks one of two converters
 * based on LanguageUtils.isChinese(), while getWeatherStateName always uses
 * WeatherPatterns.normalizeKeyword. ConditionInfo reads the date, the localized state and the
 * state name from this class.
 */
package com.weather.model;

import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.weather.source.TextFormatter;
import com.weather.source.WeatherPatterns;
import com.weather.source.WeatherTextMapper;

public class LiveWeatherInfo {

	private String date;
	private String humidity;
	private String windPower;
	private String windDirection;
	private String temperature;
	private String weatherState;
	private String city;
	private PreWarningInfo preWarning;


	public PreWarningInfo getPreWarning() {
		return preWarning;
	}


	public void setPreWarning(final PreWarningInfo preWarning) {
		this.preWarning = preWarning;
	}


	public void setCity(final String city) {
		this.city = city;
	}


	public String getCity() {
		return city;
	}


	public void setDate(final String date) {
		this.date = date;
	}


	public String getDate() {
		return date;
	}


	public void setHumidity(final String humidity) {
		this.humidity = humidity;
	}


	/**
	 * Passes the raw stored humidity through TextFormatter.formatPercent on every call;
	 * getHumidity returns it unformatted.
	 */
	public String getFormattedHumidity() {
		return TextFormatter.formatPercent(humidity);
	}


	public void setWindPower(final String windPower) {
		this.windPower = windPower;
	}


	public String getHumidity() {
		return humidity;
	}


	public void setWindDirection(final String windDirection) {
		this.windDirection = windDirection;
	}


	public String getWindPower() {
		return windPower;
	}


	public void setTemperature(final String temperature) {
		this.temperature = temperature;
	}


	public String getWindDirection() {
		return windDirection;
	}


	public void setWeatherState(final String weatherState) {
		this.weatherState = weatherState;
	}


	public String getTemperature() {
		return temperature;
	}


	/**
	 * In a Chinese locale the result equals getWeatherStateName(); otherwise
	 * WeatherTextMapper.mapDescription converts the raw state.
	 */
	public String getLocalizedWeatherState() {
		return LanguageUtils.isChinese() ? WeatherPatterns.getInstance()
				.normalizeKeyword(weatherState) : WeatherTextMapper
				.getInstance().mapDescription(weatherState);
	}


	public String getWeatherStateName() {
		return WeatherPatterns.getInstance().normalizeKeyword(weatherState);
	}


	/**
	 * Prints the label LiveDataInfo and leaves out preWarning.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("LiveDataInfo [").append("city=").append(city)
				.append(", date=").append(date).append(", humidity=")
				.append(humidity).append(", windPower=").append(windPower)
				.append(", windDirection=").append(windDirection)
				.append(", temperature=").append(temperature)
				.append(", weatherState=").append(weatherState).append("]")
				.toString();
	}

}
