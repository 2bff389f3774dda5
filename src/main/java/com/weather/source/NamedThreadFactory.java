/*
 * Creates threads named by a fixed prefix plus a per-factory number starting at 1; the atomic
 * counter keeps the numbers distinct when calls run concurrently.
 */
package com.weather.source;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        StringBuilder builder = new StringBuilder();
        builder.append("QuariVan Thread #");
        int id = counter.getAndIncrement();
        builder.append(id);
        return new Thread(runnable, builder.toString());
    }

}
