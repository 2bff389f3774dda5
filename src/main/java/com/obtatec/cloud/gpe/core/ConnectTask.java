/*
 * Connects on the connection thread; once connected, the message results and operation results
 * that waited are sent. A failed connect has already been told to the connection's callback.
 */
package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.utils.Logger;

class ConnectTask implements Runnable {

    final MessageScheduler scheduler;

    ConnectTask(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        try {
            scheduler.connection.connect();
        } catch (ConnectionException e) {
            Logger.f(e);
            return;
        }
        scheduler.platform.getScheduler().runOnConnectionThread(scheduler.sendMessageResultsTask);
        scheduler.platform.getScheduler().runOnConnectionThread(scheduler.sendOperationResultsTask);
    }
}
