/*
 * Offers two static executors. One is a fixed pool with a thread per available processor and an
 * unbounded queue. The other is a bounded background pool that uses a 20-slot queue and gets its
 * threads from NamedThreadFactory. Callers choose a pool by method name, using submit to get a
 * Future or execute when no result is needed. shutdown stops both pools permanently, because the
 * fields are final and never rebuilt.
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

public final class ThreadPools {
    private static final int CORE_POOL_SIZE = 5;
    private static final int MAX_POOL_SIZE = 128;
    private static final int KEEP_ALIVE_SECONDS = 1;
    private static final BlockingQueue sWorkQueue;
    private static final ThreadFactory sThreadFactory;
    private static final ExecutorService sBackgroundPool;
    private static final ExecutorService sCpuPool;
    
    static {
        // The background pool first grows to 5 core threads, then queues up to 20 tasks, then adds
        // extra threads up to 128. Beyond that, the default policy rejects with
        // RejectedExecutionException. With 30 long tasks at once, 5 run on core threads, 20 wait
        // and 5 start extra threads. Extra threads that stay idle for 1 second end.
        sWorkQueue = new LinkedBlockingQueue(20);
        sThreadFactory = new NamedThreadFactory();
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // Sized once from the processor count when the class loads.
        sCpuPool = Executors.newFixedThreadPool(cpuCount);
        sBackgroundPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            sWorkQueue, sThreadFactory);
    }

    /**
     * 提交一个异步执行的任务到CPU线程池
     * @param callable 异步执行的任务
     * @return 返回一个 <code>Future</code> 实例
     */
    public static Future submitToCpuPool(Callable callable) {
        return sCpuPool.submit(callable);
    }

    /**
     * 提交一个异步执行的任务到后台线程池
     * @param callable 异步执行的任务
     * @return 返回一个 <code>Future</code> 实例
     */
    public static Future submitToBackgroundPool(Callable callable) {
        return sBackgroundPool.submit(callable);
    }

    /**
     * 执行一个异步的任务到CPU线程池
     * @param command 异步执行的任务
     */
    public static void executeOnCpuPool(Runnable command) {
        sCpuPool.execute(command);
    }

    /**
     * 提交一个异步执行的任务到后台线程池
     * @param command 异步执行的任务
     */
    public static void executeOnBackgroundPool(Runnable command) {
        sBackgroundPool.execute(command);
    }

    /**
     * 停止所有的线程池
     */
    public static void shutdown() {
        sCpuPool.shutdown();
        sBackgroundPool.shutdown();
    }
}
