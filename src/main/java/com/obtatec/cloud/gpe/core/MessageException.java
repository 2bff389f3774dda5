/*
 * Checked failure that carries an int code, such as 3001 thrown by MessageScheduler for an offline
 * target.
 */
package com.obtatec.cloud.gpe.core;

/**
 * This exception is used to tell something was wrong with the netMessage.
 */
public class MessageException extends Exception {
	private static final long serialVersionUID = -7244796222257339392L;

	public int getErrorCode() {
		return mErrorCode;
	}

	/**
	 * Final, so it is set once by whichever constructor runs.
	 */
	private final int mErrorCode;

	public MessageException(int errorCode) {
		mErrorCode = errorCode;
	}

	public MessageException(int errorCode, Throwable cause) {
		super(cause);
		mErrorCode = errorCode;
	}

	@Override
	public String toString() {
		// Prints the class name and code only; the cause's message is left out.
		return this.getClass().getName() + ": " + mErrorCode;
	}
}
