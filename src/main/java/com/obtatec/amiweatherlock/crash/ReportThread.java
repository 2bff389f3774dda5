/*
 * Thread holding a message string; run defers to Thread.run, which does nothing without a target
 * Runnable.
 */
package com.obtatec.amiweatherlock.crash;

public class ReportThread extends Thread {

    private String message;

    public ReportThread(final String message) {
        this.message = message;
    }

    @Override
    public void run() {
        super.run();

    }
}
