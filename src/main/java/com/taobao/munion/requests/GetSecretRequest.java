/*
 * Builds a parameterless call to the favorite getSecret method.
 */
package com.taobao.munion.requests;

import com.taobao.munion.net.BaseRequest;

public class GetSecretRequest extends BaseRequest {
	public GetSecretRequest() {
		setApiMethod("com.taobao.alimama.favorite.getSecret");
	}
}
