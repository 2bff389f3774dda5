package com.obtatec.quarivan.business.fullscreen;

/**
 * Unchecked, so decode failures reach callers without any throws clause.
 */
public class BitmapException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private String mErrorMsg;

	public BitmapException(String errorMsg) {
		super(errorMsg);
		mErrorMsg = errorMsg;
	}

	public String getMessage() {
		return mErrorMsg;
	}
}
