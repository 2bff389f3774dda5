/*
 * Holds the single ErrorReporter, which is created when this holder class is first used.
 */
package com.obtatec.quarivan.errorlog;

final class SingletonHolder {
    private SingletonHolder() {
    }

    static final ErrorReporter INSTANCE = new ErrorReporter();
}
