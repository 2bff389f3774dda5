/*
 * Fills placeholder tokens in the inherited advice text with this entry's type and grade.
 */
package com.weather.model;

/**
 * 这个类主要是用于Description中包含 [风向] 或者[级数]的情况
 * */
public class WindPowerIndexInfo extends BaseWeatherInfo {
	
	/**
	 * A null type or grade makes String.replace throw, and the catch then returns the advice with
	 * its tokens left in place.
	 */
	@Override
	public String getShortAdvise() {
		String tmp = null;
		try {
			tmp = super.getShortAdvise().replace("[风向]", getType()).replace("[级数]", getGrade());
		} catch(Exception e) {
			tmp = super.getShortAdvise();
		}
		return tmp;
	}
	
	@Override
	public String getLongAdvise() {
		String tmp = null;
		try {
			tmp = super.getLongAdvise().replace("[风向]", getType()).replace("[级数]", getGrade());
		} catch(Exception e) {
			tmp = super.getLongAdvise();
		}
		return tmp;
	}
	
	@Override
	public String toString() {
		return "WindPowerIndexInfo [" + super.toString() + "]";
	}
	
}
