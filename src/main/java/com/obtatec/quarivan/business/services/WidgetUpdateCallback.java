/*
 * After the city list loads, refreshes widgets directly while locked. Otherwise it calls
 * updateWidget, which also re-arms the minute alarm.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.business.desktopwidget.WidgetRefresher;
import com.obtatec.quarivan.business.forecast.LoadListener;

class WidgetUpdateCallback implements LoadListener {
	final DataService service;

	WidgetUpdateCallback(DataService service) {
		this.service = service;
	}

	@Override
	public void onLoaded() {
		if (service.isKeyguardLocked()) {
			WidgetRefresher.refreshWidgets(service, true);
		} else {
			service.updateWidget(true);
		}
	}
}
