/*
 * Shares one message to several platforms in the background and reports a status for each
 * platform. Sharing goes through the controller only when it is authorized; otherwise the result
 * carries status -104. After completion, the result's platform status map is merged with the extra
 * results. A status tip is then shown for each platform not at 200, and the multi-share listener
 * receives the whole result.
 */
package com.umeng.socialize.controller.auth;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.bean.ShareResult;
import com.umeng.socialize.bean.ShareParams;
import com.umeng.socialize.common.SocializeAsyncTask;
import com.umeng.socialize.controller.listener.MultiShareListener;
import com.umeng.socialize.utils.UiUtils;

import java.util.Map;
import java.util.Set;

class ResultNotifyTask extends SocializeAsyncTask{
	
	private final ShareParams[] requests;
	private final UMShareMsg shareMsg;
	private final Context context;
	private final MultiShareListener listener;
	private final Map extraResults;

	final ShareController2 controller;

	ResultNotifyTask(ShareController2 controller, MultiShareListener listener, Context context, ShareParams[] requests, UMShareMsg shareMsg,
			Map extraResults) {
		this.controller = controller;
		this.listener = listener;
		this.context = context;
		this.requests = requests;
		this.shareMsg = shareMsg;
		this.extraResults = extraResults;
	}
	
	
	@Override
	protected Object runInBackground()
	{
		return this.buildResult();
	}
	
	protected ShareResult buildResult() {
		ShareResult shareResult = null;
		if (controller.isAuthorized(this.context))
		{
			shareResult = controller.performShare(this.context, this.requests, this.shareMsg);

		}
		else
		{
			// In the unauthorized branch no platform request is made, and the result only carries
			// -104.
			shareResult = new ShareResult(-104);
		}
		return shareResult;
	}
	
	protected void handleResult(ShareResult shareResult) {
		super.onPostExecute(shareResult);
		Map resultMap = shareResult.getPlatformStatusMap();
		// Since putAll replaces existing keys, an entry in extraResults wins over the shared
		// result for the same platform.
		resultMap.putAll(this.extraResults);
		
		Set<SHARE_MEDIA> platformSet = resultMap.keySet();
		for (SHARE_MEDIA platform : platformSet)
		{
			int stCode = (Integer)resultMap.get(platform);
			// Only failures get a tip, so a map that is all 200 shows nothing.
			if (200 != stCode)
			{
				UiUtils.showStatusTip(this.context, platform, stCode);
			}
		}

		if (this.listener != null)
		{
			// The listener is told even when every platform succeeded. Unlike the single-platform
			// task, this one sends no callback-manager notification and does not reset the
			// controller.
			this.listener.onComplete(shareResult,
					shareResult.getStatus(), controller.shareConfig);
		}
	}
	
	@Override
	protected void onPostExecute(Object shareResult)
	{
		this.handleResult((ShareResult) shareResult);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		if (listener != null)
		{
			listener.onStart();
		}
	}

}
