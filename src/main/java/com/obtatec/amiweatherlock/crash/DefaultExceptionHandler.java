/*
 * Replaces the process-wide default uncaught exception handler when constructed and remembers the
 * one it replaced. Every uncaught exception is first logged with its thread name; if a handler
 * existed before, the error goes to logException, when enabled to cleanup, and then to that
 * handler. If none existed, the thread waits three seconds and then ends the process.
 */
package com.obtatec.amiweatherlock.crash;

import android.os.Process;

import com.obtatec.amiweatherlock.framework.LockLog;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "BaseUncaunghtExceptionHandler";
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean cleanupEnabled = false;

    public DefaultExceptionHandler() {
        install();
    }

    private void cleanup() {
    }

    private void install() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void logException(final Throwable e) {
        LockLog.logError("BaseExceptionHandler ", "handleException will kill ",
                e);
    }

    public void setCleanupEnabled(final boolean cleanupEnabled) {
        this.cleanupEnabled = cleanupEnabled;
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable ex) {
        LockLog.logDebugError(TAG, "uncaughtException " + thread.getName(), ex);
        if (previousHandler != null) {
            logException(ex);
            if (cleanupEnabled) {
                cleanup();
            }
            previousHandler.uncaughtException(thread, ex);
        } else {
            try {
                // An interrupt only ends the wait early; the process is still killed afterwards.
                Thread.sleep(3000L);
            } catch (final InterruptedException e) {
            }
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }
}
