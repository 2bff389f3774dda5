/*
 * Holds the single shared RequestDispatcher, created when this class is first loaded.
 */
package com.obtatec.amiweatherlock.condition;

class DispatcherHolder {
	public static RequestDispatcher INSTANCE = new RequestDispatcher();
	
	private DispatcherHolder() {	
	}
}
