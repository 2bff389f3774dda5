package com.umeng.newxp.util;

import android.os.Process;

/**
 * Runs a task's doInBackground on a background thread and posts its result.
 */
class WorkerCallable extends TaskWorker {
    private final BackgroundTask task;

    WorkerCallable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        task.taskInvoked.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return BackgroundTask.postResultFor(task, task.doInBackground(params));
    }
}
