package com.umeng.socialize.controller.auth;

import android.content.Context;

import com.umeng.socialize.bean.ShareParams;
import com.umeng.socialize.common.SocializeAsyncTask;
import com.umeng.socialize.controller.listener.MapListener;
import com.umeng.socialize.net.ShareResponse;

/**
 * Fetches a platform's data for the signed-in user off the main thread and reports its status and
 * data; no answer is reported as -102.
 */
class ShareActionTask extends SocializeAsyncTask {
	private final MapListener listener;
	private final ShareController shareController;
	private final Context context;
	private final ShareParams params;
	final SocializeController socializeController;

	ShareActionTask(SocializeController socializeController, MapListener listener,
			ShareController shareController, Context context, ShareParams params) {
		this.socializeController = socializeController;
		this.listener = listener;
		this.shareController = shareController;
		this.context = context;
		this.params = params;
	}

	@Override
	protected Object runInBackground() {
		return shareController.getShareApi(context, params);
	}

	@Override
	protected void onPreExecute() {
		listener.onStart();
	}

	@Override
	protected void onPostExecute(Object result) {
		ShareResponse response = (ShareResponse) result;
		if (response != null) {
			listener.onComplete(response.statusCode, response.data);
		} else {
			listener.onComplete(-102, null);
		}
	}
}
