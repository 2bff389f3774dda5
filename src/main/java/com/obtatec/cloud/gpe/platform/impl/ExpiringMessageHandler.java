/*
 * Checks ThreadHolderImpl's timers when its message comes: the timers due are taken out and run,
 * and the check is scheduled again for the earliest one left.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obtatec.cloud.gpe.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ExpiringMessageHandler extends Handler {

    final ThreadHolderImpl holder;

    ExpiringMessageHandler(ThreadHolderImpl holder, Looper looper) {
        super(looper);
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message msg) {
        List<PooledTimedTask> due = new ArrayList<PooledTimedTask>();
        synchronized (holder.timedTasks) {
            long now = System.currentTimeMillis();
            for (Iterator it = holder.timedTasks.values().iterator(); it.hasNext();) {
                PooledTimedTask task = (PooledTimedTask) it.next();
                if (task.fireTime <= now) {
                    due.add(task);
                    it.remove();
                }
            }
            holder.scheduleTimedTasks();
        }
        for (PooledTimedTask task : due) {
            try {
                task.runnable.run();
            } catch (Throwable t) {
                Logger.logError(t);
            }
        }
    }
}
