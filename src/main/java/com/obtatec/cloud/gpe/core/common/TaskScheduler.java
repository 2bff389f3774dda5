/*
 * The engine's threads and alarms: the work thread (runOnUi), the connection thread
 * (runOnBackground), the long-task thread (runOnIo), an uncounted serial thread (runOnSerial),
 * named in-process timers, and the two wake-up alarms: the heartbeat (scheduleAt) and the
 * reconnect and delayed-message alarm (scheduleRepeat). Times are absolute, in milliseconds.
 */
package com.obtatec.cloud.gpe.core.common;

public interface TaskScheduler {

    void runOnIo(Runnable task);

    void scheduleNamed(String taskName, long delayMs, Runnable runnable);

    void cancelTask(String referToken);

    void runOnBackground(Runnable task);

    void runOnUi(Runnable task);

    void runOnSerial(Runnable task);

    void scheduleAt(long timestampMs);

    void scheduleRepeat(long timestampMs);
}
