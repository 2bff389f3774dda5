/*
 * Plain record for one position: city name, province name and detail text.
 */
package com.obtatec.quarivan.business.positions;

public class PositionEntry {

	public String cityName;
	public String provinceName;
	public String detail;
}
