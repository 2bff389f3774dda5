/*
 * Groups one transfer's retry, error, state and timing fields; process creates one per item.
 */
package com.download.logic.basic;

public class TransferState {
    private int retryCount = 0;
    private int errorCode = -1;
    private int downloadState = 0;
    private int attemptCount = 0;
    private long lastTime = 0;
    private boolean running = true;

}
