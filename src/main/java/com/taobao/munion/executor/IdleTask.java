/*
 * Empty Runnable that TaskScheduler.dispatch submits to a pool and then removes from its queue;
 * run does nothing.
 */
package com.taobao.munion.executor;

class IdleTask implements Runnable {
	final TaskScheduler scheduler;

	IdleTask(TaskScheduler scheduler) {
		this.scheduler = scheduler;
	}

	public void run() {
	}
}
