package com.umeng.newxp.util;

/**
 * Indicates the current status of a {@link BackgroundTask}; each status is set only once during
 * the lifetime of a task.
 */
public enum Status {
    /** The task has not been executed yet. */
    PENDING,
    /** The task is running. */
    RUNNING,
    /** {@link BackgroundTask#onPostExecute} has finished. */
    FINISHED,
}
