package com.zaltavia.statistics.crash;

import android.content.Context;

import com.zaltavia.statistics.task.ErrorReportTask;

// Records an uncaught exception in the store when reporting is on, then hands it to the handler
// that was in place before
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static volatile boolean reportUncaughtException = true;
    private static CrashHandler instance;
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    public static synchronized CrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHandler(context.getApplicationContext(), Thread.getDefaultUncaughtExceptionHandler());
        }
        return instance;
    }

    public static void setIsReportUncaughtException(boolean report) {
        reportUncaughtException = report;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (reportUncaughtException) {
            new ErrorReportTask(context, ex, System.currentTimeMillis()).run();
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
