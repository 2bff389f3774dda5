/*
 * Declares the checked exception for database errors, with the four usual constructors that
 * forward a message, a cause, both or neither.
 */
package com.obtatec.database.framework;

/**
 * Thrown when an error occurred in database.
 *
 * @see DatabaseRuntimeException
 */
public class DatabaseException extends Exception {
	private static final long serialVersionUID = 3114766343309138361L;

	public DatabaseException() {
		super();
	}

	public DatabaseException(String message) {
		super(message);
	}

	public DatabaseException(String message, Throwable cause) {
		super(message, cause);
	}

	public DatabaseException(Throwable cause) {
		super(cause);
	}
}
