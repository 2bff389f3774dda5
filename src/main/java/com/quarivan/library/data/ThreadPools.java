/*
 * Offers two static, process-wide executors: a fixed pool with one thread per available processor,
 * and a bounded pool for bursty work. Callers submit Callables to get a Future, or execute
 * Runnables without one, and shutdown stops both pools.
 */
package com.quarivan.library.data;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    private static final int CORE_POOL_SIZE = 5;
    private static final int MAX_POOL_SIZE = 128;
    private static final int KEEP_ALIVE_SECONDS = 1;
    /**
     * With a capacity of 10, the bounded pool adds threads beyond its 5 core threads only once 10
     * tasks are queued. It rejects new work with RejectedExecutionException when 128 threads are
     * busy and the queue is full.
     */
    private static final BlockingQueue taskQueue = new LinkedBlockingQueue(10);
    private static final ThreadFactory threadFactory = Executors.defaultThreadFactory();
    private static final ExecutorService fixedPool = Executors.newFixedThreadPool(
        Runtime.getRuntime().availableProcessors());
    private static final ExecutorService cachedPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
        MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, taskQueue, threadFactory);

    public static Future submitFixed(Callable task) {
        return fixedPool.submit(task);
    }

    public static Future submitCached(Callable task) {
        return cachedPool.submit(task);
    }

    public static void executeFixed(Runnable task) {
        fixedPool.execute(task);
    }

    public static void executeCached(Runnable task) {
        cachedPool.execute(task);
    }

    public static void shutdown() {
        fixedPool.shutdown();
        cachedPool.shutdown();
    }
}
