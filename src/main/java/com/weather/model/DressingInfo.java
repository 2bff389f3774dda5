/*
 * Advice entry whose inherited texts have the [温度] token replaced with the stored temperature.
 */
package com.weather.model;

public class DressingInfo extends BaseWeatherInfo {

	private String temperature;


	public void setTemperature(final String temperature) {
		this.temperature = temperature;
	}


	/**
	 * If temperature was never set, replace throws on the null value and the catch returns the
	 * text unchanged.
	 */
	@Override
	public String getShortAdvise() {
		String tmp = null;
		try {
			tmp = super.getShortAdvise().replace("[温度]", temperature);
		} catch (final Exception e) {
			tmp = super.getShortAdvise();
		}
		return tmp;
	}


	@Override
	public String getLongAdvise() {
		String tmp = null;
		try {
			tmp = super.getLongAdvise().replace("[温度]", temperature);
		} catch (final Exception e) {
			tmp = super.getLongAdvise();
		}
		return tmp;
	}


	@Override
	public String toString() {
		return "DressingInfo [" + super.toString() + "]";
	}
}
