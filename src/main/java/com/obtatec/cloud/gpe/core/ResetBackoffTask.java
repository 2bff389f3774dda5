/*
 * Resets the reconnect back-off: no failed attempt counted, the delay back at its minimum.
 */
package com.obtatec.cloud.gpe.core;

class ResetBackoffTask implements Runnable {

    final MessageScheduler scheduler;

    ResetBackoffTask(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.mRetryCount = 0;
        // Clamped to the minimum delay.
        scheduler.setDelayMillis(0);
    }
}
