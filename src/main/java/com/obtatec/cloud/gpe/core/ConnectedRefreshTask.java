/*
 * Sends the stored message results while connected.
 */
package com.obtatec.cloud.gpe.core;

class ConnectedRefreshTask implements Runnable {

    final MessageScheduler scheduler;

    ConnectedRefreshTask(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        if (scheduler.connection.getState() == Connection.State.CONNECTED) {
            scheduler.handleMessageResults();
        }
    }
}
