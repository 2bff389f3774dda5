/*
 * IndexInfo subclass whose only addition is a toString prefixed with its name.
 */
package com.quarivan.library.bean;

public class UmbrellaInfo extends IndexInfo {
	@Override
	public String toString() {
		return "UmbrellaInfo [" + super.toString() + "]";
	}
}
