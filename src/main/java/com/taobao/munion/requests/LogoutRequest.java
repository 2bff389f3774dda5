/*
 * Builds a parameterless call to the favorite logout method.
 */
package com.taobao.munion.requests;

import com.taobao.munion.net.BaseRequest;

public class LogoutRequest extends BaseRequest {
	public LogoutRequest() {
		setApiMethod("com.taobao.alimama.favorite.logout");
	}
}
