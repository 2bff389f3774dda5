/*
 * Single callback that reports whether a widget state change succeeded.
 */
package com.obtatec.quarivan.business.services;

public interface WidgetRefreshCallback {
	
	void onWidgetStateChanged(boolean success);
}
