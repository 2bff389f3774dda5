/*
 * Wraps a callable as a FutureTask the priority queue can sort by Priority value.
 */
package com.qq.e.comm.net;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

class PriorityTask extends FutureTask implements Comparable {

    private final NetworkClient.Priority priority;


    public PriorityTask(HttpNetworkClient client, Callable callable, NetworkClient.Priority priority) {
        super(callable);
        this.priority = priority;
    }

    public int comparePriority(PriorityTask another) {
        if (another == null) {
            return 1;
        }
        // Mid against Low gives 2 - 3 = -1, so the Mid task is dequeued first; a null other task
        // ranks this one after.
        return this.priority.value() - another.priority.value();
    }

    @Override
    public int compareTo(Object o) {
        PriorityTask another = (PriorityTask) o;
        return comparePriority(another);
    }

}
