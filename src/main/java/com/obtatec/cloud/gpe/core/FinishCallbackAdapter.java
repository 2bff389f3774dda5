/*
 * No-op FinishCallback behind FinishCallback.DEFAULT that only traces each finish call.
 */
package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.utils.Logger;

/**
 * The empty finish callback implement.
 */
public class FinishCallbackAdapter implements FinishCallback {

    @Override
    public void finish() {
    	Logger.traceCall();
    }

}
