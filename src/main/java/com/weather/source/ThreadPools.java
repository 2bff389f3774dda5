/*
 * Provides two shared static executors for background work: a fixed pool with one thread per
 * available processor, and a pool that can grow. shutdownAll stops both, and because they are
 * static finals they cannot be recreated, so tasks submitted afterwards are rejected.
 */
package com.weather.source;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools
{

    private static final int CORE_POOL_SIZE = 5;
    private static final int MAX_POOL_SIZE = 128;
    private static final int KEEP_ALIVE_SECONDS = 1;

    private static final BlockingQueue workQueue = new LinkedBlockingQueue<Runnable>(10);
    private static final ThreadFactory threadFactory = new NamedThreadFactory();

    private static final ExecutorService fixedPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    /**
     * Keeps 5 core threads and queues up to 10 tasks; extra threads, up to 128, start only once
     * that queue is full, and idle extra threads end after 1 second. With 128 busy threads and a
     * full queue, execute and submit throw RejectedExecutionException.
     */
    private static final ExecutorService poolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue, threadFactory);

    @SuppressWarnings("unchecked")
    public static Future submitFixed(Callable task){
        return fixedPool.submit(task);
    }

    public static void shutdownAll()
    {
        fixedPool.shutdown();
        poolExecutor.shutdown();
    }

    public static void executeFixed(Runnable r)
    {
        fixedPool.execute(r);
    }

    @SuppressWarnings("unchecked")
    public static Future submitPooled(Callable task)
    {
        return poolExecutor.submit(task);
    }

    public static void executePooled(Runnable r)
    {
        poolExecutor.execute(r);
    }
}
