/*
 * Runs weather query tasks on one shared fixed-size thread pool and keeps a static map from key to
 * the latest task submitted under that key. replaceAndExecute flags the earlier task for the key
 * as cancelled, then stores and submits the new one, so an older task that has not yet reported
 * stays silent. execute submits without recording the task, so cancel cannot reach it.
 */
package com.obtatec.amiweatherlock.weather;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final ExecutorService executor;
    static final ConcurrentHashMap<String, QueryTask> tasks;

    static {
        // Pool size is the processor count read once at class load, e.g. four threads on a
        // four-core device.
        executor = Executors.newFixedThreadPool(Runtime.getRuntime()
                .availableProcessors());
        tasks = new ConcurrentHashMap<String, QueryTask>();
    }

    TaskExecutor() {
    }

    public void execute(final QueryTask task) {
        executor.execute(task);
    }

    public void cancel(final String key) {
        final QueryTask task = tasks.get(key);
        task.setCancelled(true);
    }

    public void replaceAndExecute(final String key, final QueryTask task) {
        if (tasks.containsKey(key)) {
            final QueryTask old = tasks.get(key);
            old.setCancelled(true);
            tasks.remove(key);
        }
        tasks.put(key, task);
        executor.execute(task);
    }

    public static TaskExecutor getInstance() {
        return InstanceHolder.instance;
    }
}
