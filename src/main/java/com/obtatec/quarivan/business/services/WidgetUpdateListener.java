/*
 * Declares a single widget refresh callback with a force flag.
 */
package com.obtatec.quarivan.business.services;

public interface WidgetUpdateListener {
	void onWidgetRefresh(boolean force);
}
