package com.umeng.socialize.controller.auth;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareParams;
import com.umeng.socialize.bean.ShareResult;
import com.umeng.socialize.common.SocializeAsyncTask;
import com.umeng.socialize.controller.listener.MultiShareListener;

/**
 * Posts a direct share with its images to one platform off the main thread and reports the
 * result, with the entity, to the listener.
 */
class CommentTask extends SocializeAsyncTask {
	private final MultiShareListener listener;
	private final ShareController shareController;
	private final Context context;
	private final ShareParams params;
	private final String[] imagePaths;
	private final SHARE_MEDIA platform;
	final SocializeController socializeController;

	CommentTask(SocializeController socializeController, MultiShareListener listener,
			ShareController shareController, Context context, ShareParams params,
			String[] imagePaths, SHARE_MEDIA platform) {
		this.socializeController = socializeController;
		this.listener = listener;
		this.shareController = shareController;
		this.context = context;
		this.params = params;
		this.imagePaths = imagePaths;
		this.platform = platform;
	}

	@Override
	protected Object runInBackground() {
		return shareController.postShare(context, params, platform.toString());
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			listener.onStart();
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		ShareResult shareResult = (ShareResult) result;
		if (listener != null) {
			listener.onComplete(shareResult, shareResult.getStatus(), socializeController.entity);
		}
	}
}
