/*
 * Declares the unchecked counterpart of DatabaseException. The shown schema, table and cache code
 * throws it for bad schemas, duplicate names, missing columns and unsupported query conditions.
 */
package com.obtatec.database.framework;

/**
 * Thrown when a internal error occurred in database.
 *
 * @see DatabaseException
 */
public class DatabaseRuntimeException extends RuntimeException {

	/**
	 * Serial number.
	 */
	private static final long serialVersionUID = 4423968578336622375L;

	public DatabaseRuntimeException() {
		super();
	}

	public DatabaseRuntimeException(String message) {
		super(message);
	}

	public DatabaseRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public DatabaseRuntimeException(Throwable cause) {
		super(cause);
	}

}
