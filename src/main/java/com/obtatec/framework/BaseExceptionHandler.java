/*
 * Installs itself as the process-wide uncaught-exception handler on construction, keeping the
 * handler that was installed before it. On a crash, handleCrash runs and then the earlier handler,
 * unless the subclass asked to skip it; with no earlier handler the process is killed instead.
 */
package com.obtatec.framework;

public abstract class BaseExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "BaseUncaunghtExceptionHandler";

    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean skipDefaultHandler;

    public BaseExceptionHandler() {
        init();
        // Read once, after installation and before any subclass field initializers have run.
        this.skipDefaultHandler = shouldSkipDefaultHandler();
    }

    private void init() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public abstract boolean shouldSkipDefaultHandler();

    public abstract void handleCrash(Throwable ex);

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        if (defaultHandler != null) {
            handleCrash(ex);
            if (!skipDefaultHandler) {
                defaultHandler.uncaughtException(thread, ex);
            }
        } else {
            // This branch never calls handleCrash.
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
