/*
 * Keeps a FIFO list of BaseQueue items and a single QueueWorker thread that drains it. Subclasses
 * override process to handle each item and onIdle to react when the list empties.
 */
package com.download.framework.file;

import android.content.Context;

import java.util.LinkedList;

public abstract class TaskQueue {
	private QueueWorker worker = null;
	protected LinkedList queue = new LinkedList();

	/**
	 * Creates a new worker when none exists, the old thread has ended, or it has set running to
	 * false.
	 */
	private synchronized void startWorker(Context context) {
		if ((worker == null) || (!worker.isAlive()) || (!worker.running)) {
			worker = new QueueWorker(this,context);
			worker.running = true;
			worker.start();
		}
	}

	private void enqueue(BaseQueue msg) {
		if (msg != null) {
			queue.add(msg);
		}
	}

	BaseQueue dequeue() {
		BaseQueue msg = null;
		if (queue.size() > 0) {
			msg = (BaseQueue) queue.get(0);
			queue.remove(0);
		}
		return msg;
	}

	protected int size() {
		return queue.size();
	}

	public void submit(BaseQueue msg,Context context) {
		synchronized (queue) {
			enqueue(msg);
		}
		startWorker(context);
	}

	public boolean process(Object o,Context context) {
		return false;
	}

	public void onIdle() {
	}
}
