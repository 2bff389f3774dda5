package com.umeng.newxp.util;

import android.os.Build;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Enables proper and easy use of the UI thread. This class allows to perform background operations and
 * publish results on the UI thread without having to manipulate threads and/or handlers.
 * <p>
 * An asynchronous task is defined by a computation that runs on a background thread and whose result is published on
 * the UI thread, and by 4 steps, called <code>onPreExecute</code>,
 * <code>doInBackground</code>, <code>onProgressUpdate</code> and <code>onPostExecute</code>.
 *
 * <p>
 *     To use it, you must subclass it and implement <code>doInBackground(Object...)</code>.
 *</p>
 */
public abstract class BackgroundTask {

    private static final String TAG = "AsyncTask";

    private static final int CORE_POOL_SIZE = 5;
    private static final int MAXIMUM_POOL_SIZE = 128;
    private static final int KEEP_ALIVE_SECONDS = 1;

    private static final ThreadFactory THREAD_FACTORY = new TaskThreadFactory();

    /**
     * An {@link Executor} that can be used to execute tasks in parallel.
     */
    public static final Executor THREAD_POOL_EXECUTOR;

    /**
     * An {@link Executor} that executes tasks one at a time in serial
     * order.  This serialization is global to a particular process.
     */
    public static final Executor SERIAL_EXECUTOR;

    public static final Executor SERIAL_EXECUTOR_COMPAT;

    public static final Executor DEFAULT_EXECUTOR;

    private static final int MESSAGE_POST_RESULT = 1;
    private static final int MESSAGE_POST_PROGRESS = 2;

    private static final InternalHandler MAIN_HANDLER = new InternalHandler();

    private static volatile Executor defaultExecutor;

    private static final BlockingQueue POOL_WORK_QUEUE =
            new LinkedBlockingQueue(10);

    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                POOL_WORK_QUEUE, THREAD_FACTORY,new ThreadPoolExecutor.DiscardOldestPolicy());
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
        SERIAL_EXECUTOR = isHoneycombOrLater() ? new SerialExecutor() : Executors.newSingleThreadExecutor(THREAD_FACTORY);
    	SERIAL_EXECUTOR_COMPAT = isHoneycombOrLater()? new SerialExecutor() : Executors.newSingleThreadExecutor(THREAD_FACTORY);
    	DEFAULT_EXECUTOR = SERIAL_EXECUTOR;
        defaultExecutor = SERIAL_EXECUTOR;
    }

    private final AtomicBoolean cancelled = new AtomicBoolean();

    final AtomicBoolean taskInvoked = new AtomicBoolean();
    private final FutureTask future;
    private final TaskWorker worker;
    private volatile Status status = Status.PENDING;

    /** Used to force static handler to be created. */
    public static void initHandler() {
        MAIN_HANDLER.getLooper();
    }

    public static void execute(Runnable runnable) {
        defaultExecutor.execute(runnable);
    }

    public static void setDefaultExecutor(Executor exec) {
        defaultExecutor = exec;
    }

    /**
     * Creates a new asynchronous task. This constructor must be invoked on the UI thread.
     */
    public BackgroundTask() {

        worker = new WorkerCallable(this);

        future = new TaskFuture(this, worker);
    }

    // Package-level entry points for the worker, the future and the handler.
    static Object postResultFor(BackgroundTask task, Object result) {
        return task.postResult(result);
    }

    static void postResultIfNotInvokedFor(BackgroundTask task, Object result) {
        task.postResultIfNotInvoked(result);
    }

    static void finishFor(BackgroundTask task, Object result) {
        task.finish(result);
    }

    private void postResultIfNotInvoked(Object result) {
        final boolean wasTaskInvoked = taskInvoked.get();
        if (!wasTaskInvoked) {
            postResult(result);
        }
    }

    private Object postResult(Object result) {
        Message message = MAIN_HANDLER.obtainMessage(MESSAGE_POST_RESULT,
                new AsyncResult(this, result));
        message.sendToTarget();
        return result;
    }

    /**
     * Runs on the UI thread before {@link #doInBackground}.
     */
    protected void onPreExecute() {
    }

    /**
     * This method is called after {@link #doInBackground} method completes to
     * process the result.
     *
     * @param result The result returned by {@link #doInBackground}
     */
    protected void onPostExecute(Object result) {
    }

    /**
     * Runs on the UI thread after {@link #publishProgress} is invoked. The
     * timing of the execution is undefied.
     *
     * @param values The values indicating progress.
     * @see #publishProgress
     * @see #doInBackground
     */
    protected void onProgressUpdate(Object... values) {
    }

    /**
     * Runs on the UI thread after {@link #cancel(boolean)} is invoked.
     * @see #onPostExecute
     */
    protected void onCancelled(Object result) {
        onPostCancel();
    }

    protected void onPostCancel() {

    }

    private void finish(Object result) {
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        status = Status.FINISHED;
    }

    /**
     * Returns the current status of this task.
     *
     * @return The current status.
     */
    public final Status getStatus() {
        return status;
    }

    public final BackgroundTask execute(Object... params) {
        return executeOnExecutor(defaultExecutor, params);
    }

    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public final BackgroundTask executeOnExecutor(Executor exec, Object... params) {
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
                default:
                    break;
            }
        }

        status = Status.RUNNING;

        onPreExecute();

        worker.params = params;
        exec.execute(future);
        return this;
    }

    protected final void publishProgress(Object... values) {
        if (!isCancelled()) {
            MAIN_HANDLER.obtainMessage(MESSAGE_POST_PROGRESS,
                    new AsyncResult(this, values)).sendToTarget();
        }
    }

    /**
     *
     * <p>
     * Attempts to cancel execution of this task. If the task has already completed, already been cancelled,
     * or could not be cancelled for some other reason, this call will have no effect.
     * </p>
     * @param mayInterruptIfRunning whether the thread running this task may be interrupted
     * @return <tt>false</tt> if the task could not be cancelled, <tt>true</tt> otherwise
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * Returns <tt>true</tt> if the task was cancelled before it completed normally , <tt>false</tt> otherwise.
     * @see #cancel(boolean)
     * @return <tt>true</tt> if the task was cancelled before it completed
     */
    public final boolean isCancelled() {
        return cancelled.get();
    }
    /**
     * Waits if necessary for the computation to complete, and then retrieves its result.
     * @return the computed result
     * @throws InterruptedException if the current thread was interrupted  while waiting
     * @throws ExecutionException if the computation threw an exception
     */
    public final Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    /**
     * Waits if necessary for the computation to complete, and then retrieves its result.
     * @param timeout the maximum time to wait
     * @param unit the time unit of the timeout argument
     * @return the computed result
     * @throws InterruptedException if the current thread was interrupted while waiting
     * @throws ExecutionException if the computation threw an exception
     * @throws TimeoutException if the wait  timed out
     */
    public final Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    /**
     * Override this method to perform a computation on a background thread. The
     * specified parameters are the parameters passed to {@link #execute}
     * by the caller of this task.
     *
     * This method can call {@link #publishProgress} to publish updates
     * on the UI thread.
     *
     * @param params The parameters of the task.
     *
     * @return A result, defined by the subclass of this task.
     *
     * @see #onPreExecute()
     * @see #onPostExecute
     * @see #publishProgress
     */
    protected abstract Object doInBackground(Object... params);
}
