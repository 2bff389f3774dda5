/*
 * Logs the configured main city in three forms (city, province string and name) at verbose level
 * under the WidgetAccessNetAction tag, and changes no state.
 */
package com.obtatec.quarivan.business.desktopwidget;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.framework.log.Logger;

class CityLogTask implements Runnable {

	@Override
	public void run() {
		Logger.verbose("WidgetAccessNetAction", "city = " + AppRuntime.getInstance().getConfig().getMainCity());
		Logger.verbose("WidgetAccessNetAction", "city = " + AppRuntime.getInstance().getConfig().getMainCityProvince());
		Logger.verbose("WidgetAccessNetAction", "city = " + AppRuntime.getInstance().getConfig().getMainCityName());
	}

}
