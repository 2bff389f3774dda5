/*
 * Holds the CrashReporter singleton, which the JVM creates when this class is first initialized.
 */
package com.obtatec.quarivan.crash;

final class CrashReporterHolder {
    static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporterHolder() {
    }
}
