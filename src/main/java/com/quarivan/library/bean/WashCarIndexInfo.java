/*
 * IndexInfo subclass whose only addition is a toString prefixed with its name.
 */
package com.quarivan.library.bean;

/**
 * 洗车指数
 */
public class WashCarIndexInfo extends IndexInfo {
	@Override
	public String toString() {
		return "WashCarIndexInfo [" + super.toString() + "]";
	}
	
}
