/*
 * Sends the results of the finished operations while connected.
 */
package com.obtatec.cloud.gpe.core;

class SendOperationResultsTask implements Runnable {

    final MessageScheduler scheduler;

    SendOperationResultsTask(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        if (scheduler.connection.getState() == Connection.State.CONNECTED) {
            scheduler.handleOperations();
        }
    }
}
