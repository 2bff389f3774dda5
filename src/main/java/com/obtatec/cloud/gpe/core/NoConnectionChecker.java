/*
 * Shuts the process down through the scheduler's ShutdownHook when nothing is left to do and
 * reconnecting is not allowed.
 */
package com.obtatec.cloud.gpe.core;

/**
 * Shuts down when there is no connection, no pending operation and no way to reconnect.
 */
class NoConnectionChecker implements Runnable {

	final MessageScheduler scheduler;
	
	NoConnectionChecker(MessageScheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public void run() {
		// If any check fails, nothing happens; canConnect is asked only after the state and
		// pending-count checks pass.
		if(scheduler.connection.getState() == Connection.State.NO_CONNECTION && scheduler.operationQueue.getPendingCount() == 0) {
			if(!scheduler.connection.canConnect()) {
				scheduler.policy.shutdown();
			}
		}
	}
}
