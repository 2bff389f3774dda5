/*
 * A named task and the time it fires at, as ThreadHolderImpl keeps its in-process timers.
 */
package com.obtatec.cloud.gpe.platform.impl;

final class PooledTimedTask {

    final String name;

    final long fireTime;

    final Runnable runnable;

    private PooledTimedTask(String name, long fireTime, Runnable runnable) {
        this.name = name;
        this.fireTime = fireTime;
        this.runnable = runnable;
    }

    static PooledTimedTask obtain(String name, long fireTime, Runnable runnable) {
        return new PooledTimedTask(name, fireTime, runnable);
    }
}
