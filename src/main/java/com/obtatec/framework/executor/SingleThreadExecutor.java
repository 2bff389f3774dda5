/*
 * Runs submitted tasks one at a time, in submission order, on a static one-thread pool shared by
 * all callers. After shutdown the pool is never rebuilt, so later submit or execute calls are
 * rejected.
 */
package com.obtatec.framework.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class SingleThreadExecutor {
    private static final ExecutorService sPool;
    
    static {
        sPool = Executors.newFixedThreadPool(1);
    }

    public static Future submit(Callable callable) {
        return sPool.submit(callable);
    }

    public static void execute(Runnable command) {
        sPool.execute(command);
    }

    public static void shutdown() {
        sPool.shutdown();
    }
}
