/*
 * Defines how callers send a Request: submit yields a Future, enqueue reports through a
 * ResponseCallback, and either may take a Priority.
 */
package com.qq.e.comm.net;

import com.qq.e.comm.net.rr.Request;

import java.util.concurrent.Future;

public interface NetworkClient {

    /**
     * A task's place in the pool's queue: the lower value runs first.
     */
    enum Priority {
        /**
         * PriorityTask subtracts the values 1 to 3 to order queued tasks.
         */
        High(1), Mid(2), Low(3);

        private final int value;

        Priority(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }


    Future submit(Request request);

    Future submit(Request request, NetworkClient.Priority priority);

    /**
     * 异步接口
     */
    void enqueue(Request request, NetworkClient.Priority priority, ResponseCallback callback);

    /**
     * 异步接口
     */
    void enqueue(Request request, ResponseCallback callback);

}
