/*
 * Checked packet failure with a required int code and an optional attached Object. Every
 * constructor ends in one of the four that set the final code, and the Object is stored only after
 * that.
 */
package com.obtatec.cloud.gpe.core;

/**
 * This exception is used to tell something was wrong with a packet.
 */
public class PacketErrorException extends Exception {
	private static final long serialVersionUID = 8900646941955288620L;

	/**
	 * Stays null unless a constructor with an obj parameter is used; getObject returns it
	 * unchanged.
	 */
	private Object mObj = null;
	private final int mErrorCode;

	public PacketErrorException(int errorCode) {
		mErrorCode = errorCode;
	}

	public PacketErrorException(int errorCode, Object obj) {
		this(errorCode);
		mObj = obj;
	}

	public PacketErrorException(int errorCode, Object obj, String msg) {
		// Goes through the (int, String) constructor, so msg becomes the exception message before
		// obj is attached.
		this(errorCode, msg);
		mObj = obj;
	}

	public PacketErrorException(int errorCode, Object obj, String msg,
			Throwable cause) {
		this(errorCode, msg, cause);
		mObj = obj;
	}

	public PacketErrorException(int errorCode, Object obj, Throwable cause) {
		// Delegating with this(...) means obj can only be assigned after the call, because the
		// final code is set inside the delegated constructor.
		this(errorCode, cause);
		mObj = obj;
	}

	public PacketErrorException(int errorCode, String msg) {
		super(msg);
		mErrorCode = errorCode;
	}

	public PacketErrorException(int errorCode, String msg, Throwable cause) {
		super(msg, cause);
		mErrorCode = errorCode;
	}

	public PacketErrorException(int errorCode, Throwable cause) {
		super(cause);
		mErrorCode = errorCode;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public Object getObject() {
		return mObj;
	}
}
