/*
 * Holds one shared integer constant, INVALID_VALUE, fixed at -100.
 */
package com.obtatec.quarivan.business.fullscreen;

public class FullScreenConstants {

	public static final int INVALID_VALUE = -100;
	
}
