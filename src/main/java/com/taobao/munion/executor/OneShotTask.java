/*
 * Source holding at most one runnable, handed to the singleton TaskScheduler by start. The
 * scheduler reads it through nextTask, then onTaskDispatched drops it, so hasTasks turns false
 * and, since isPersistent is true, the next scan takes the source off its stack.
 */
package com.taobao.munion.executor;

public class OneShotTask extends TaskSource {

	private int priority;
	private PrioritizedTask task;

	/**
	 * priority only picks the scheduler stack (0–1 high, 2–3 low); the wrapped task always carries
	 * PRIORITY_IDLE. A null runnable leaves no task, so the source is removed at its first scan.
	 */
	public OneShotTask(Runnable runnable, int priority) {
		this.priority = priority;
		if (runnable != null) {
			task = new PrioritizedTask(Prioritized.PRIORITY_IDLE, runnable,
					this);
		}
	}

	@Override
	protected synchronized PrioritizedTask nextTask() {
		return task;
	}

	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	protected void onTaskDispatched(PrioritizedTask task) {
		this.task = null;
	}

	public void start() {
		TaskScheduler.getInstance().addTask(this);
		TaskScheduler.getInstance().wakeUp();
	}

	@Override
	protected void onBeforeRun(PrioritizedTask task) {
	}

	@Override
	protected void onAfterRun(PrioritizedTask task) {
	}

	@Override
	protected boolean hasTasks() {
		return task != null;
	}

	@Override
	protected boolean isPersistent() {
		return true;
	}

}
