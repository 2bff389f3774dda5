/*
 * Sends the stored message results while connected.
 */
package com.obtatec.cloud.gpe.core;

class SendMessageResultsTask implements Runnable {

    final MessageScheduler scheduler;

    SendMessageResultsTask(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        if (scheduler.connection.getState() == Connection.State.CONNECTED) {
            scheduler.handleMessageResults();
        }
    }
}
