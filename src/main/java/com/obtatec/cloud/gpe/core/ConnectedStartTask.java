/*
 * Sends the results of the finished operations while connected.
 */
package com.obtatec.cloud.gpe.core;

class ConnectedStartTask implements Runnable {

    final MessageScheduler scheduler;

    ConnectedStartTask(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        if (scheduler.connection.getState() == Connection.State.CONNECTED) {
            scheduler.handleOperations();
        }
    }
}
