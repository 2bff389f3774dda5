/*
 * Provides two static pools: a fixed CPU pool with one thread per available processor and an
 * unbounded queue, and an elastic IO pool.
 */
package com.obtatec.framework.executor;

import com.obtatec.framework.thread.NamedThreadFactory;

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
 * 两种线程池，其中CPU线程池是固定个数，和处理器个数相同。IO线程池个数随任务提交的个数变化而变化。
 * 
 * 
 */
public final class ThreadPoolHelper {
    private static final int CORE_POOL_SIZE = 5;
    private static final int MAX_POOL_SIZE = 128;
    /**
     * IO threads beyond the core five end after one idle second.
     */
    private static final int KEEP_ALIVE_SECONDS = 1;
    /**
     * ThreadPoolExecutor adds threads past the core five only once these 20 slots are full, up to
     * 128 threads. With 148 tasks already pending, the next one is rejected with
     * RejectedExecutionException.
     */
    private static final BlockingQueue workQueue = new LinkedBlockingQueue(20);
    private static final ThreadFactory threadFactory = new NamedThreadFactory();
    private static final ExecutorService cpuExecutor = Executors.newFixedThreadPool(Runtime.getRuntime()
            .availableProcessors());
    private static final ExecutorService ioExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue, threadFactory);

    public static Future submitCpu(final Callable callable) {
        return cpuExecutor.submit(callable);
    }

    public static Future submitIo(final Callable callable) {
        return ioExecutor.submit(callable);
    }

    public static void executeCpu(final Runnable runnable) {
        cpuExecutor.execute(runnable);
    }

    public static void executeIo(final Runnable runnable) {
        ioExecutor.execute(runnable);
    }

    /**
     * Both pools are static, so after this call neither accepts tasks for the rest of the process.
     */
    public static void shutdown() {
        cpuExecutor.shutdown();
        ioExecutor.shutdown();
    }
}
