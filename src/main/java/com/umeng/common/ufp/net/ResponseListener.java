package com.umeng.common.ufp.net;

/**
 * 一个发往SDK服务器的请求的应答回调。
 */
public interface ResponseListener {
	void onResponse(int status);
}
