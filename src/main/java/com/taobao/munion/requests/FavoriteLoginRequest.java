/*
 * Calls the favorite login method, sending the password under password and the nick under the key
 * code.
 */
package com.taobao.munion.requests;

import com.taobao.munion.net.BaseRequest;

public class FavoriteLoginRequest extends BaseRequest {
	public FavoriteLoginRequest(String nick, String password) {
		setApiMethod("com.taobao.alimama.favorite.login");
		addStringParam("password", password);
		addStringParam("code", nick);
	}
}
