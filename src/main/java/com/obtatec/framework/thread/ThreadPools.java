/*
 * Wraps two shared static executors: a fixed pool with one thread per available processor, and a
 * bounded pool that uses the named thread factory and a ten-slot queue. Both live for the whole
 * process. After shutdownAll they cannot be recreated, and later submissions are rejected.
 */
package com.obtatec.framework.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Centralized thread pool manager for application concurrency.
 * 
 * <p>Two pool types are provided:</p>
 * <ul>
 *   <li><b>Fixed pool:</b> Static thread count = CPU cores.</li>
 *   <li><b>Bounded pool:</b> Grows from 5 to 128 threads; idle extra threads end after 1 second.</li>
 * </ul>
 */
public final class ThreadPools {

    /**
     * Keep-alive time of idle threads in seconds.
     */
    private static final int KEEP_ALIVE_SECONDS = 1;
    
    /**
     * Maximum threads in the bounded pool.
     */
    private static final int MAX_POOL_SIZE = 128;
    
    /**
     * Core threads in the bounded pool.
     */
    private static final int CORE_POOL_SIZE = 5;

    /**
     * Backing queue for bounded pool (bounded at 10 pending tasks).
     */
    private static final BlockingQueue taskQueue =
            new LinkedBlockingQueue(10);
    
    /**
     * Thread factory for named threads.
     */
    private static final ThreadFactory threadFactory =
            new NamedThreadFactory();
    
    /**
     * Fixed executor: threads = CPU cores.
     */
    private static final ExecutorService fixedPool =
            Executors.newFixedThreadPool(
                    Runtime.getRuntime().availableProcessors());
    
    /**
     * Bounded executor: elastic size for general tasks.
     */
    private static final ExecutorService boundedPool =
            new ThreadPoolExecutor(
                    CORE_POOL_SIZE,
                    MAX_POOL_SIZE,
                    KEEP_ALIVE_SECONDS,
                    TimeUnit.SECONDS,
                    taskQueue,
                    threadFactory);

    /**
     * Executes a Callable task in the fixed pool.
     * @param task Callable to execute
     * @return Future for the task result
     */
    public static Future submitFixed(Callable task) {
        // submit captures any exception from the task in the returned Future instead of
        // propagating it.
        return fixedPool.submit(task);
    }

    /**
     * Shuts down all thread pools.
     */
    public static void shutdownAll() {
        // shutdown lets queued and running tasks finish but accepts no new ones.
        fixedPool.shutdown();
        boundedPool.shutdown();
    }

    /**
     * Executes a Runnable task in the fixed pool.
     * @param task Runnable to execute
     */
    public static void executeFixed(Runnable task) {
        // The fixed pool's queue is unbounded, so while the pool is running, tasks wait rather
        // than being rejected.
        fixedPool.execute(task);
    }

    /**
     * Executes a Callable task in the bounded pool.
     * @param task Callable to execute
     * @return Future for the task result
     */
    public static Future submitBounded(Callable task) {
        return boundedPool.submit(task);
    }

    /**
     * Executes a Runnable task in the bounded pool.
     * @param task Runnable to execute
     */
    public static void executeBounded(Runnable task) {
        // A ThreadPoolExecutor adds threads beyond the five core ones only once the queue is full.
        // With every task still running, tasks 1-5 start core threads, tasks 6-15 queue, and task
        // 16 onward adds threads up to 128. With 138 tasks outstanding, the next one is rejected
        // with RejectedExecutionException.
        boundedPool.execute(task);
    }
}
