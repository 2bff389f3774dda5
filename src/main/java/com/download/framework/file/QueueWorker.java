/*
 * Runs as the background thread of a TaskQueue. It takes items one at a time under the lock on the
 * owner's list and hands each to the owner's process method.
 */
package com.download.framework.file;

import android.content.Context;
import android.util.Log;

import com.download.logic.bean.DownloadInfo;

class QueueWorker extends Thread {
	public volatile boolean running = false;
	public Context context = null;
	final TaskQueue owner;

	public QueueWorker(final TaskQueue owner, Context context) {
		super();
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void run() {
		// Processes queued items until the queue runs empty
		while (running) {
			BaseQueue m = null;
			synchronized (owner.queue) {
				m = owner.dequeue();
			}
			if (m != null) {
				Log.e("dev", "down load title is "+((DownloadInfo)m).getAppname());
				owner.process(m,context);
			}

			// When the list is empty the worker clears running under the list lock, so a later
			// startWorker sees it stopped and starts a fresh thread. Otherwise it pauses 100 ms.
			int i = 0;
			synchronized (owner.queue) {
				i = owner.size();
				if (i == 0) {
					this.running = false;
				}
			}
			if (i == 0) {
				owner.onIdle();
			} else {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
