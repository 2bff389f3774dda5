package com.taobao.munion.net;

/**
 * 请求失败时交给回调的错误：应答中的错误信息（没有应答时为null）。
 */
public class ErrorResult {
	private final String message;

	public ErrorResult(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
