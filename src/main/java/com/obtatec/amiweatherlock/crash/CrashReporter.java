/*
 * Handles a reported error by taking its localized message, passing it to showMessage and then
 * starting a background ReportThread. The constructor stores the context and calls init before
 * returning.
 */
package com.obtatec.amiweatherlock.crash;

import android.content.Context;

public class CrashReporter {

    private Context context;

    public CrashReporter(final Context context) {
        this.context = context;
        init();
    }

    public void init() {
    }

    public void release() {
    }

    public void report(final Throwable error) {
        final String message = getErrorMessage(error);
        showMessage(message);
        reportInBackground();
    }

    private void reportInBackground() {
        final Thread reportThread = new ReportThread(null);
        reportThread.start();
    }

    private void showMessage(final String message) {
    }

    private String getErrorMessage(final Throwable error) {
        // getLocalizedMessage can be null when the throwable carries no message.
        return error.getLocalizedMessage();
    }

}
