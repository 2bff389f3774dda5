/*
 * Wraps a task so DeferredHandler recognizes it and runs it when the looper goes idle.
 */
package com.obtatec.quarivan;

class IdleRunnable implements Runnable {
	Runnable task;

	IdleRunnable(Runnable runnable) {
		this.task = runnable;
	}

	@Override
	public void run() {
		task.run();
	}
}
