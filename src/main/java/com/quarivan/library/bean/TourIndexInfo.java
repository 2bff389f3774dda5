/*
 * IndexInfo subclass whose only addition is a toString prefixed with its name.
 */
package com.quarivan.library.bean;

/**
 * 旅游指数
 */
public class TourIndexInfo extends IndexInfo {
	@Override
	public String toString() {
		return "TourIndexInfo [" + super.toString() + "]";
	}
	
}
