/*
 * ThreadPoolExecutor that reports its own termination to one TerminationListener; TaskScheduler
 * registers itself on both of its pools.
 */
package com.taobao.munion.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskThreadPool extends ThreadPoolExecutor {
	private TerminationListener listener;

	public TaskThreadPool(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit, BlockingQueue workQueue) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
	}

	public void setListener(TerminationListener listener) {
		this.listener = listener;
	}

	/**
	 * Runs once the executor has fully terminated after a shutdown; the listener is called before
	 * the superclass hook.
	 */
	@Override
	protected void terminated() {
		if (listener != null) {
			listener.onTerminated();
		}

		super.terminated();
	}
}
