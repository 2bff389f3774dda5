/*
 * No operation is running any more: their results go to the server.
 */
package com.obtatec.cloud.gpe.core;

class FinishCallback2 implements FinishCallback {

    final MessageScheduler scheduler;

    FinishCallback2(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void finish() {
        scheduler.platform.getScheduler().runOnBackground(scheduler.resultTask);
    }
}
