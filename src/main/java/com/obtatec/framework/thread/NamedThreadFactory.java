/*
 * Creates threads named with a fixed prefix and a per-factory counter starting at 1; the atomic
 * increment keeps numbers distinct when threads are created concurrently.
 */
package com.obtatec.framework.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ThreadFactory that creates named threads for easier debugging.
 * 
 * <p>Threads are named with the pattern "QuariVan Thread #N"
 * where N is a sequential counter.
 */
public final class NamedThreadFactory implements ThreadFactory {
    
    private final AtomicInteger threadCounter = new AtomicInteger(1);
    
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "QuariVan Thread #" + 
                threadCounter.getAndIncrement());
    }
}
