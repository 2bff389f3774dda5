/*
 * Base for anything TaskScheduler dispatches from. The defaults offer no tasks and report
 * persistent, so a subclass overriding neither is dropped at its first scan.
 */
package com.taobao.munion.executor;

public abstract class TaskSource {
	protected PrioritizedTask nextTask() {
		return null;
	}

	public abstract int getPriority();

	protected void onTaskDispatched(PrioritizedTask task) {
	}

	protected void onBeforeRun(PrioritizedTask task) {
	}

	protected void onAfterRun(PrioritizedTask task) {
	}

	protected boolean hasTasks() {
		return false;
	}

	protected boolean isPersistent() {
		return true;
	}

	protected void cancel() {
	}

}
