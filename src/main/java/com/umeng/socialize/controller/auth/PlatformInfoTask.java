/*
 * Runs one platform-info lookup as a SocializeAsyncTask. onPreExecute calls the listener's
 * onStart, runInBackground asks the ShareController for the PlatformInfoResponse of one platform
 * and key, and onPostExecute passes the response's status code and data to the listener. Lookup
 * failures never propagate: they are logged and become a null result, which the listener sees as
 * -102 with null data. SocializeController.requestPlatformInfo builds this task with itself as
 * both controller arguments, then starts it.
 */
package com.umeng.socialize.controller.auth;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.SocializeAsyncTask;
import com.umeng.socialize.controller.listener.PlatformInfoListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.net.PlatformInfoResponse;

class PlatformInfoTask extends SocializeAsyncTask {
	private final ShareController shareController;
	private final Context context;
	private final SHARE_MEDIA media;
	private final PlatformInfoListener listener;
	final SocializeController socializeController;

	private final String shareKey;

	PlatformInfoTask(final SocializeController socializeController,
			final PlatformInfoListener listener,
			final ShareController shareController, final Context context,
			final SHARE_MEDIA media, final String shareKey) {
		this.socializeController = socializeController;
		this.listener = listener;
		this.shareController = shareController;
		this.context = context;
		this.media = media;
		this.shareKey = shareKey;
	}

	@Override
	protected Object runInBackground() {
		return fetchPlatformInfo();
	}

	/**
	 * Catching NullPointerException and SocializeException makes the background step return null
	 * instead of throwing. ShareController.getPlatformInfo also returns null when
	 * isNetworkAvailable is false.
	 */
	protected PlatformInfoResponse fetchPlatformInfo() {
		PlatformInfoResponse info = null;
		try {
			info = shareController.getPlatformInfo(this.context,
					this.media, shareKey);
		} catch (NullPointerException e) {
			Log.e(SocializeController.TAG, e.toString());
		} catch (SocializeException e) {
			Log.e(SocializeController.TAG, e.toString());
		}
		return info;
	}

	protected void handlePlatformInfo(
			final PlatformInfoResponse platformInfo) {
		super.onPostExecute(platformInfo);
		if (listener != null) {
			if (platformInfo != null) {
				listener.onComplete(platformInfo.statusCode, platformInfo.data);
			} else {
				// Whether the null came from a caught exception or from the network check, the
				// listener gets -102 and no data.
				listener.onComplete(-102, null);
			}

		}
	}

	/**
	 * The cast matches the type fetchPlatformInfo returns; a null result passes through the cast
	 * unchanged.
	 */
	@Override
	protected void onPostExecute(final Object result) {
		this.handlePlatformInfo((PlatformInfoResponse) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (listener != null) {
			listener.onStart();
		}
	}
}
