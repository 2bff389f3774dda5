/*
 * Forwards connection callbacks to the owning MessageScheduler: a successful connect submits
 * checkTask, an error calls retry(), and a wait sets the next wake time and arms the reconnect
 * alarm.
 */
package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.utils.Logger;

/**
 * Connection callback.
 */
class SchedulerConnectionCallback implements ConnectionCallback {

	final MessageScheduler scheduler;

    SchedulerConnectionCallback(MessageScheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
    public void onConnected() {
		Logger.traceCall();
		scheduler.platform.getScheduler().runOnWorkThread(scheduler.checkTask);
    }

    @Override
    public void onError(Exception error) {
		scheduler.retry();
    }

    @Override
    public void onWait(long seconds) {
    	Logger.verbose(String.valueOf(seconds));
		// For example, onWait(30) at clock time T sets T + 30000 ms before scheduleRetry reads it.
		scheduler.mNextWakeTime = scheduler.platform.getClock().currentTimeMillis() + seconds * 1000;
		scheduler.scheduleRetry();
    }
}
