/*
 * Holds one chart point: weekday key, temperature, label, icon resource, weather code and text.
 * Points compare by temperature but are equal by key only.
 */
package com.obtatec.quarivan.business.views;

public class ChartPoint implements Comparable {
	public String key;
	public int temperature;
	public String label;
	public int iconRes;
	public int weatherCode;
	public String description;
	public int extra;
	
	public ChartPoint() {
		
	}
	/**
	 * Returns 1 when the other point is warmer, so sorting with compareTo puts the warmest point
	 * first.
	 */
	public int compareTemperature(ChartPoint point) {
		if (point.temperature > temperature) {
			return 1;
		} else if (point.temperature < temperature) {
			return -1;
		}
		
		return 0;
	}
	
	@Override
	public int compareTo(Object another) {
		return compareTemperature((ChartPoint) another);
	}
	@Override
	public boolean equals(Object obj) {
		if(obj == null){
			return false;
		}else {
			if(obj instanceof ChartPoint){
				ChartPoint point = (ChartPoint)obj;
				// Equality looks only at key; hashCode also uses only key, so the two agree.
				return point.key.equals(key);
			}else {
				return false;
			}
		}
	}
	@Override
	public int hashCode() {
		return 31 + key.hashCode();
	}
}
