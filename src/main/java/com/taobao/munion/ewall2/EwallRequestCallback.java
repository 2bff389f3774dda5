/*
 * Network callback for the MainFragment's config request. Success parses the response into
 * fragment.params, then calls setupActionBar and onConfigLoaded. Failure and error both report
 * onLoadFailed.
 */
package com.taobao.munion.ewall2;

import android.app.Activity;

import com.taobao.munion.net.ErrorInfo;
import com.taobao.munion.net.RequestCallback;
import com.taobao.munion.net.Response;

class EwallRequestCallback extends RequestCallback
{
	final MainFragment fragment;

	EwallRequestCallback(MainFragment mainFragment)
	{
		super();
		this.fragment = mainFragment;
	}

	@Override
	protected void onError(int errorCode)
	{
		fragment.onLoadFailed();
		super.onError(errorCode);
	}

	@Override
	protected void onSuccess(int reason, Response response)
	{
		Activity activity;
		// A response that arrives after the activity is gone or finishing, or after the fragment
		// is detached, is dropped without touching the fragment.
		if ((activity = fragment.getActivity()) == null
				|| activity.isFinishing()
				|| fragment.isAdded() == false)
			return;

		EwallConfig.applyResponse(fragment.params, response);
		fragment.setupActionBar();
		fragment.onConfigLoaded();
	}

	@Override
	protected void onFailure(int errorCode, ErrorInfo errorInfo)
	{
		fragment.onLoadFailed();
	}
}
