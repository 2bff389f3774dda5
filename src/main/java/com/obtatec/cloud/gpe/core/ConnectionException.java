/*
 * Checked exception for connection failures; the send loops in MessageScheduler treat it as fatal
 * and stop retrying at once.
 */
package com.obtatec.cloud.gpe.core;

/**
 * This exception is used to tell something was wrong with a connection.
 */
public class ConnectionException extends Exception {
	/**
	 * A fixed serial id keeps serialized instances readable as long as this value stays the same.
	 */
	private static final long serialVersionUID = -8314486840612020026L;

    /**
     * Creates a simple ConnectionException instance.
     */
	public ConnectionException() {
	}

    /**
     * Creates a ConnectionException instance with description message. 
     *
     * @param message the description message
     */
	public ConnectionException(String message) {
		super(message);
	}

    /**
     * Creates a ConnectionException instance with description message
     * and wrapper cause exception.
     *
     * @param message the description message
     * @param cause the wrapper cause exception
     */
		public ConnectionException(String message, Throwable cause) {
		// Keeping the cause puts the underlying failure in the stack trace.
		super(message, cause);
	}

    /**
     * Creates a ConnectionException instance with wrapper cause exception.
     *
     * @param cause the wrapper cause exception
     */
	public ConnectionException(Throwable cause) {
		// With only a cause, Throwable uses the cause's toString as the detail message.
		super(cause);
	}
}
