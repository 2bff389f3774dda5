/*
 * Sends a caller-supplied payload to a caller-supplied URL, which getUrl returns exactly as given.
 */
package com.taobao.munion.requests;

import com.taobao.munion.net.BaseRequest;
import com.taobao.munion.net.RequestOptions;

public class SimbaRequest extends BaseRequest{
	String url;
	String payload;
	public SimbaRequest(String url, String payload)
	{
		super();
		this.url = url;
		this.payload = payload;
	}
	@Override
	public String getUrl() {
		return url;
	}
	/**
	 * Fresh options carry a fixed user-agent string, and the payload is handed to applyOptions
	 * together with them.
	 */
	@Override
	protected void configure() {
		requestOptions = new RequestOptions();
		requestOptions.setUserAgent("simba.taobao.com");
		applyOptions(requestOptions, payload);
	}
	/**
	 * Does nothing when a result arrives.
	 */
	@Override
	protected void onResult() {
	}
}
