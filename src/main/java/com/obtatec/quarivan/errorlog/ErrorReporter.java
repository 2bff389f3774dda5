/*
 * A crash handler singleton. installHandler returns the one instance held by SingletonHolder. Its
 * crash and flush hooks are empty, and shouldSuppressDefault returns false.
 */
package com.obtatec.quarivan.errorlog;

import com.obtatec.framework.CrashHandler;

public final class ErrorReporter extends CrashHandler {
    /**
     * Package-private constructor; the shared instance comes from SingletonHolder.
     */
    ErrorReporter() {}

    public static ErrorReporter installHandler() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void onCrash(Throwable ex) {
    }

    public void flush() {
    }

    @Override
    public boolean shouldSuppressDefault() {
        return false;
    }
}
