/*
 * Holds a city name and an untyped list of forecasts; the setter stores the caller's list as
 * given, so later changes to it show through.
 */
package com.obtatec.quarivan.business.download;

import java.util.ArrayList;

public class WeatherInfo {

	private String cityName;
	private ArrayList forecasts;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setForecasts(ArrayList forecasts) {
		this.forecasts = forecasts;
	}

	public ArrayList getForecasts() {
		return forecasts;
	}
}
