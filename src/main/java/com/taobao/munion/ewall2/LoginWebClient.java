/*
 * A web client for the login page that reports load errors to its fragment and watches navigation
 * for the login callback address.
 */
package com.taobao.munion.ewall2;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.util.Logger;
import com.taobao.munion.webview.MunionWebViewClient;

class LoginWebClient extends MunionWebViewClient {

	final LoginFragment fragment;

	LoginWebClient(LoginFragment loginActivity) {
		fragment = loginActivity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// The isAdded check skips the error display when the fragment is no longer attached.
		if (fragment.isAdded()) {
			fragment.showLoadError();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView wv, String loadUrl) {
		Logger.debug("doCommonFilterurl = " + loadUrl);
		// Reaching the login callback means the login succeeded
		if (loadUrl.contains("http://callback.m.taobao.com")) {
			// On the callback, the fragment's result is set to RESULT_OK with verify_status true,
			// and then the navigator goes back. The super call still decides the return value.
			Intent intent = new Intent();
			intent.putExtra("verify_status",true);
			fragment.setResult(Activity.RESULT_OK, intent);
			FragmentNavigator.getInstance().goBack();
		}
		return super.shouldOverrideUrlLoading(wv, loadUrl);
	}
}
