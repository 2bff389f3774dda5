/*
 * Returned from DataService.onBind; a bound client in the same process calls getService to reach
 * the service directly.
 */
package com.obtatec.quarivan.business.services;

import android.os.Binder;

public class DataServiceBinder extends Binder {
	
	final DataService dataService;
	
	public DataServiceBinder(DataService weatherService) {
		dataService = weatherService;
	}
	
	public DataService getService() {
		return dataService;
	}
}
