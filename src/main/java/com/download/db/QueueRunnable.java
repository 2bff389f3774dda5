/*
 * Worker thread body that runs the owning DbTaskQueue's processQueue loop.
 */
package com.download.db;

class QueueRunnable implements Runnable {

	final DbTaskQueue owner;

	QueueRunnable(final DbTaskQueue owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.processQueue();
	}
}
