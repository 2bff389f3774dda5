/*
 * IndexInfo subclass whose only addition is a toString prefixed with its name.
 */
package com.quarivan.library.bean;

/**
 * 紫外线指数
 */
public class UltravioletRayInfo extends IndexInfo {
	@Override
	public String toString() {
		return "UltravioletRayInfo [" + super.toString() + "]";
	}

}
