/*
 * Priority queue of runnables registered as one source with a TaskScheduler. submit wraps each
 * runnable in a PrioritizedTask and wakes the scheduler; the scheduler peeks the head through
 * nextTask, executes it on a pool and calls onTaskDispatched, which counts it active and removes
 * it; when it finishes, onAfterRun lowers the count and wakes the scheduler again if work remains.
 * activeCount, paused and maxConcurrent together decide whether nextTask offers anything.
 */
package com.taobao.munion.executor;

import java.util.concurrent.PriorityBlockingQueue;

public class PriorityTaskQueue extends TaskSource implements Prioritized {
	private boolean persistent = false;
	private boolean paused = false;
	private int maxConcurrent = 1;
	private int activeCount = 0;
	private boolean cancelled = false;

	/**
	 * Returned by getPriority, so it picks the scheduler stack; the priority passed to submit only
	 * orders tasks inside this queue.
	 */
	private int type;
	private PriorityBlockingQueue pending;
	private TaskScheduler scheduler;

	public PriorityTaskQueue(int type) {
		this(type, TaskScheduler.getInstance());
	}

	public PriorityTaskQueue(int type, TaskScheduler scheduler) {
		this.type = type;
		// 200 is only the initial capacity, since PriorityBlockingQueue grows without bound; tasks
		// with equal priority are not kept in submission order.
		pending = new PriorityBlockingQueue<>(200, new PriorityComparator());

		this.scheduler = scheduler;
		scheduler.addTask(this);
	}

	/**
	 * Peeks rather than polls: the task stays pending until onTaskDispatched removes it, so a task
	 * the pool rejects or has no room for is offered again. With the default maxConcurrent of 1
	 * the tasks run one at a time.
	 */
	@Override
	protected synchronized PrioritizedTask nextTask() {
		if (pending != null && pending.size() >= 1 && !paused
				&& activeCount < maxConcurrent) {
			return (PrioritizedTask) pending.peek();
		}
		return null;
	}

	@Override
	public int getPriority() {
		return type;
	}

	/**
	 * A value of 0 or less stops nextTask from offering any task, since activeCount never drops
	 * below 0 through dispatch.
	 */
	public void setMaxConcurrent(int maxConcurrent) {
		this.maxConcurrent = maxConcurrent;
	}

	@Override
	protected void onTaskDispatched(PrioritizedTask task) {
		synchronized (this) {
			activeCount++;
		}
		pending.remove(task);
	}

	public void submit(Runnable runnable, int priority) {
		if (runnable != null && !cancelled) {
			synchronized (this) {
				PrioritizedTask task = new PrioritizedTask(priority, runnable,
						this);
				if (pending != null && task != null) {
					pending.add(task);
				}
			}
			// containsTask returns false when the queue was dropped from its stack or the
			// scheduler is shutting down; the queue is then added to whatever getInstance now
			// returns, which is a new scheduler once the old one has cleared its instance.
			if (!scheduler.containsTask(this)) {
				scheduler = TaskScheduler.getInstance();
				scheduler.addTask(this);
			}
			scheduler.wakeUp();
		}
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

	/**
	 * Pending tasks are discarded; tasks already running still call onAfterRun.
	 */
	public void dispose() {
		clear();
		scheduler.removeTask(this);
	}

	@Override
	protected void onBeforeRun(PrioritizedTask task) {
	}

	/**
	 * Runs on the pool thread after each task; the wake-up lets the scheduler offer the next
	 * pending task now that a concurrency slot is free.
	 */
	@Override
	protected void onAfterRun(PrioritizedTask task) {
		synchronized (this) {
			activeCount--;
		}
		if (pending.size() > 0) {
			scheduler.wakeUp();
		}
	}

	/**
	 * Ignores paused and maxConcurrent, so the scheduler keeps a paused queue on its stack and
	 * simply gets null from nextTask.
	 */
	@Override
	protected boolean hasTasks() {
		return pending.size() > 0;
	}

	@Override
	protected boolean isPersistent() {
		return persistent;
	}

	/**
	 * Called by TaskScheduler.shutdownGracefully; later submits are ignored, while tasks already
	 * pending stay.
	 */
	@Override
	protected void cancel() {
		cancelled = true;
	}

	public synchronized void clear() {
		if (pending != null) {
			pending.clear();
		}
	}

	/**
	 * Takes effect at the next nextTask call; tasks already dispatched keep running.
	 */
	public void pause() {
		paused = true;
	}

	public void resume() {
		// Unpaused before the wake-up, or the woken scheduler may find the queue still paused and
		// wait again with the tasks left pending.
		paused = false;
		if (pending.size() > 0) {
			scheduler.wakeUp();
		}
	}

	public int getMaxConcurrent() {
		return maxConcurrent;
	}

}
