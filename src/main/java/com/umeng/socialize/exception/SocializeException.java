/*
 * Unchecked exception that carries a numeric error code alongside its message, so callers can
 * catch it without declaring it.
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

	private static final long serialVersionUID = -4656673116019167471L;
	/**
	 * Stays 5000 unless the constructor taking an errorCode is used.
	 */
	protected int errorCode = 5000;
	private String message = "";

	public SocializeException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
		this.message = message;
	}

	public SocializeException(String message) {
		super(message);
		this.message = message;
	}

	public SocializeException(String message, Throwable cause) {
		super(message, cause);
		this.message = message;
	}

	public int getErrorCode() {
		return errorCode;
	}
	
	@Override
	public String getMessage() {
		return message ;
	}
	
}
