/*
 * Public class that declares no constants, fields or methods.
 */
package com.obtatec.quarivan.launchericon;

public class LauncherIconConstants {
	
}
