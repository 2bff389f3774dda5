/*
 * No operation is running any more: their results go to the server.
 */
package com.obtatec.cloud.gpe.core;

class SendResultsCallback implements FinishCallback {

    final MessageScheduler scheduler;

    SendResultsCallback(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void finish() {
        scheduler.platform.getScheduler().runOnConnectionThread(scheduler.sendOperationResultsTask);
    }
}
