/*
 * Runs the tasks posted to it and logs a failing one instead of ending its thread.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obtatec.cloud.gpe.utils.Logger;

class SafeHandler extends Handler {

    SafeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Throwable t) {
            Logger.logError(t);
        }
    }
}
