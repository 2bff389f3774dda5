package com.umeng.socialize.bean;

/**
 * 一次分享请求的结果状态码（200为成功）。
 */
public class ShareResult {
	private final int status;

	public ShareResult(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
