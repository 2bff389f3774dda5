/*
 * Binder returned from DataService.onBind; a client in the same process calls getService to reach
 * the running DataService.
 */
package com.obtatec.quarivan.business.services;

import android.os.Binder;

public class LocalBinder extends Binder {
    final DataService mService;

    public LocalBinder(DataService service) {
        mService = service;
    }

    public DataService getService() {
        return mService;
    }
}
