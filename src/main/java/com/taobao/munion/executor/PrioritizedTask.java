/*
 * Wraps a Runnable with a priority and the TaskSource it came from, so that source's onBeforeRun
 * and onAfterRun hooks run on the pool thread around it.
 */
package com.taobao.munion.executor;

public class PrioritizedTask implements Prioritized, Runnable {
	private int priority;
	private Runnable task;
	private TaskSource queue;

	public PrioritizedTask(int priority, Runnable task, TaskSource queue) {
		this.priority = priority;
		this.task = task;
		this.queue = queue;
	}

	@Override
	public int getPriority() {
		return this.priority;
	}

	/**
	 * If the wrapped runnable throws, the exception leaves run before onAfterRun is called.
	 */
	@Override
	public void run() {
		if (queue != null) {
			queue.onBeforeRun(this);
		}

		if (task != null) {
			task.run();
		}

		if (queue != null) {
			queue.onAfterRun(this);
		}
	}

}
