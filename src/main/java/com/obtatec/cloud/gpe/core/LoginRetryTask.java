/*
 * After a failed connection: counts the attempt and arms the reconnect alarm one back-off delay
 * from now, doubling the delay for the next failure.
 */
package com.obtatec.cloud.gpe.core;

class LoginRetryTask implements Runnable {

    final MessageScheduler scheduler;

    LoginRetryTask(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.mRetryCount++;
        scheduler.mNextWakeTime = scheduler.scheduleDelay();
        scheduler.scheduleRetry();
    }
}
