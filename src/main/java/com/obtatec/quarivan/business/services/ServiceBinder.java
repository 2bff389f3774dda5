/*
 * Returned by onBind. Same-process clients call getService to reach DataService directly.
 */
package com.obtatec.quarivan.business.services;

import android.os.Binder;

public class ServiceBinder extends Binder {

    final DataService service;

    public ServiceBinder(DataService service) {
        this.service = service;
    }

    public DataService getService() {
        return this.service;
    }
}
