/*
 * No-op ConnectionCallback that only traces each call; ConnectionCallback.DEFAULT is one instance
 * of it.
 */
package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.utils.Logger;

/**
 * The empty connection callback implement, override the method you want.
 */
public class ConnectionCallbackAdapter implements ConnectionCallback {

    /**
     * Subclasses override only the callbacks they need.
     */
    @Override
    public void onConnected() {
    	Logger.traceCall();
    }

    @Override
    public void onError(Exception error) {
    	Logger.traceCall();
    }

    @Override
    public void onWait(long seconds) {
    	Logger.traceCall();
    }

}
