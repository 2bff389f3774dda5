package com.umeng.newxp.util;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The future of a task: when it ends without its work having run (cancelled before start), the
 * task still gets a result, so onCancelled is called.
 */
class TaskFuture extends FutureTask {
    private final BackgroundTask task;

    TaskFuture(BackgroundTask task, TaskWorker worker) {
        super(worker);
        this.task = task;
    }

    @Override
    protected void done() {
        try {
            BackgroundTask.postResultIfNotInvokedFor(task, get());
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            BackgroundTask.postResultIfNotInvokedFor(task, null);
        }
    }
}
