/*
 * Runs the head task of its owner's queue on the looper thread, started either by a message or by
 * the queue going idle, and then has the owner schedule the next task.
 */
package com.obtatec.quarivan;

import android.os.Handler;
import android.os.Message;
import android.os.MessageQueue;

class DeferredMessageHandler extends Handler implements MessageQueue.IdleHandler {
	final DeferredHandler owner;
	
	DeferredMessageHandler(DeferredHandler handler) {
		this.owner = handler;
	}

	@Override
	public void handleMessage(Message msg) {
		Runnable runnable = null;
		synchronized (owner.queue) {
			if (owner.queue.size() == 0) {
				return;
			}
			runnable = (Runnable) owner.queue.removeFirst();
		}
		runnable.run();
		synchronized (owner.queue) {
			owner.scheduleNext();
		}
	}

	@Override
	public boolean queueIdle() {
		handleMessage(null);		
		// Returning false drops this idle handler; scheduleNext adds it again when another idle
		// task reaches the head.
		return false;
	}
}
