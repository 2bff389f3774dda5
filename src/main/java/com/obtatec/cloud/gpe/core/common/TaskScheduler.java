/*
 * The engine's threads and alarms: the work thread (runOnWorkThread), the connection thread
 * (runOnConnectionThread), the long-task thread (runOnLongThread, or runOnLongThreadUncounted,
 * which the thread's task count ignores), named in-process timers, and the two wake-up alarms: the
 * heartbeat (scheduleHeartbeat) and the reconnect and delayed-message alarm (scheduleReconnect).
 * Times are absolute, in milliseconds.
 */
package com.obtatec.cloud.gpe.core.common;

public interface TaskScheduler {

    void runOnLongThread(Runnable task);

    void scheduleNamed(String taskName, long delayMs, Runnable runnable);

    void cancelTask(String referToken);

    void runOnConnectionThread(Runnable task);

    void runOnWorkThread(Runnable task);

    void runOnLongThreadUncounted(Runnable task);

    void scheduleHeartbeat(long timestampMs);

    void scheduleReconnect(long timestampMs);
}
