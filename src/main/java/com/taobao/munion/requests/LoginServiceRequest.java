/*
 * Builds a login-service call that goes to its own fixed URL from getUrl, with host verification
 * set in its request options.
 */
package com.taobao.munion.requests;

import android.content.Context;
import android.os.Bundle;

import com.taobao.munion.net.BaseRequest;
import com.taobao.munion.net.RequestOptions;
import com.taobao.munion.events.bus.EventBus;
import com.taobao.munion.pingback.PingbackEncoder;
import com.taobao.munion.util.SingletonUserInfoProvider;

import java.io.UnsupportedEncodingException;

public class LoginServiceRequest extends BaseRequest{
	/**
	 * Posts a Bundle holding the SingletonUserInfoProvider key as utdid to the EventBus on every
	 * construction. When urlEncode is true, it also adds parameter a from PingbackEncoder; an
	 * encoding failure only prints the trace and leaves a out.
	 */
	public LoginServiceRequest(Context context, boolean urlEncode){
		setApiMethod("loginService");
		Bundle bundle = new Bundle();
		bundle.putString("utdid", SingletonUserInfoProvider.getInstance().getKey());
		EventBus.getInstance().post(bundle);
		if(urlEncode)
			try {
				addParam("a", PingbackEncoder.create(null).buildEncodedUrl(context));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
	}
	
	@Override
	public String getUrl() {
	    return "http://re.m.taobao.com/data.htm?";	
	}

	/**
	 * Overrides the configure hook with a fresh RequestOptions on which host verification is
	 * enabled, then applies it.
	 */
	@Override
	protected void configure() {
		requestOptions = new RequestOptions();
		requestOptions.setVerifyHost(true);
		applyOptions(requestOptions);
	}
}
