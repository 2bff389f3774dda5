/*
 * Queues runnables and runs them one at a time, through DeferredMessageHandler, on the looper
 * thread that built this object. Plain tasks run from a sent message, while IdleRunnable tasks run
 * when that looper's message queue becomes idle. The handler and this class share the queue, and
 * every access synchronizes on it.
 */
package com.obtatec.quarivan;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.LinkedList;

public class DeferredHandler {
    static final String TAG = "DeferredHandler";

    LinkedList queue = new LinkedList();
    private MessageQueue messageQueue;
    private DeferredMessageHandler handler;

    public DeferredHandler() {
        messageQueue = Looper.myQueue();
        handler = new DeferredMessageHandler(this);
    }

    public void clearQueue() {
        synchronized (queue) {
            queue.clear();
        }
    }

    public void enqueue(Runnable runnable) {
        synchronized (queue) {
            queue.add(runnable);
            // Only the first item starts scheduling, because later items are picked up after each
            // finished task calls scheduleNext.
            if (queue.size() == 1) {
                scheduleNext();
            }
        }
    }

    void scheduleNext() {
        if (queue.size() <= 0) {
            return;
        }
        Runnable runnable = (Runnable) queue.getFirst();
        if ((runnable instanceof IdleRunnable)) {
            messageQueue.addIdleHandler(handler);
            if (queue.size() == 1) {
                handler.post(new OwnedNoopRunnable(this));
            }
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    public void postIdle(Runnable runnable) {
        enqueue(new IdleRunnable(runnable));
    }

    public void removeRunnable(Runnable runnable) {
        synchronized (queue) {
            while (queue.remove(runnable)) {
            }
        }
    }
}
