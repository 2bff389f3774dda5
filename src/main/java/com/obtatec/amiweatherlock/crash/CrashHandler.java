/*
 * Swaps the base handler's log call for a CrashReporter built on AppGlobals.appContext, so
 * uncaught exceptions reach CrashReporter.report.
 */
package com.obtatec.amiweatherlock.crash;

import com.obtatec.amiweatherlock.framework.AppGlobals;

public class CrashHandler extends DefaultExceptionHandler {

    private CrashReporter reporter;

    public CrashHandler() {
        reporter = new CrashReporter(AppGlobals.appContext);
    }

    public void clear() {
    }

    @Override
    public void logException(final Throwable ex) {
        reporter.report(ex);
    }

}
