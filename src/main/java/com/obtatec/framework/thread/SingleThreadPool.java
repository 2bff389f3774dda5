/*
 * Runs submitted tasks one at a time on a single shared worker, in submission order, with an
 * unbounded waiting queue.
 */
package com.obtatec.framework.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Single-threaded executor for sequential task processing.
 * 
 * <p>Use when tasks must execute in order or when only one thread
 * is needed for simple background work.
 */
public final class SingleThreadPool {

    private static final ExecutorService executor = 
            Executors.newFixedThreadPool(1);

    /**
     * Submits a Callable task for execution.
     * @param task Callable to execute
     * @return Future for the task result
     */
    public static Future submitTask(Callable task) {
        return executor.submit(task);
    }

    public static void shutdown() {
        // The executor is static and final, so after this call no further tasks are accepted for
        // the life of the process.
        executor.shutdown();
    }

    public static void executeTask(Runnable task) {
        executor.execute(task);
    }
}
