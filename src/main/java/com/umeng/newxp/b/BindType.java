/*
 * Enum of two data sources, cache or network, with name-based lookup.
 */
package com.umeng.newxp.b;

public enum BindType {
	BIND_FORM_CACHE,
	BIND_FROM_NET;
	/**
	 * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
	 * for null.
	 */
	public static BindType fromName(String value){
		return Enum.valueOf(BindType.class, value);
	}
}
