package com.umeng.newxp.util;

/**
 * A task with the data it posts to the main thread: its result or its progress values.
 */
class AsyncResult {
    final BackgroundTask task;
    final Object[] data;

    AsyncResult(BackgroundTask task, Object... data) {
        this.task = task;
        this.data = data;
    }
}
