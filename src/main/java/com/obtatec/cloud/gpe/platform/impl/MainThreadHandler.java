/*
 * Runs the tasks posted to one of ThreadHolderImpl's threads; a failing task is logged, and each
 * finished task is counted off, so that the wake lock goes and the threads may quit when none is
 * left.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obtatec.cloud.gpe.utils.Logger;

class MainThreadHandler extends Handler {

    final ThreadHolderImpl holder;

    MainThreadHandler(ThreadHolderImpl holder, Looper looper) {
        super(looper);
        this.holder = holder;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Throwable t) {
            Logger.logError(t);
        } finally {
            synchronized (ThreadHolderImpl.STATE_LOCK) {
                holder.onTaskCompleted();
            }
        }
    }
}
