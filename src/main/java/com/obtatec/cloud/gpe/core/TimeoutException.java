/*
 * Checked exception for a wait that runs too long; the send loops in MessageScheduler stop
 * retrying on it, as they do for ConnectionException.
 */
package com.obtatec.cloud.gpe.core;

/**
 * This exception is used to tell that an operation timed out.
 */
public class TimeoutException extends Exception {
	private static final long serialVersionUID = -4343637851317375355L;

	public TimeoutException() {
	}

	public TimeoutException(String detailMessage) {
		super(detailMessage);
	}

	public TimeoutException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public TimeoutException(Throwable throwable) {
		super(throwable);
	}

}
