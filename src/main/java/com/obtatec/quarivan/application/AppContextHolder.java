/*
 * Holds a shared Context; volatile, so every thread sees the latest assignment.
 */
package com.obtatec.quarivan.application;

import android.content.Context;

public class AppContextHolder {
	public static volatile Context appContext = null;
}
