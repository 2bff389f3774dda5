/*
 * Shares a message to one platform in the background, then reports the result and ends the
 * controller's share session. Before the work starts, the direct listener is notified, and so is
 * the callback manager when callbacks are enabled. The background step shares only when the
 * controller is authorized. handleResult shows a tip for any status other than 200 and notifies
 * listeners. Only after that does it reset the controller and clear the sharing flag.
 */
package com.umeng.socialize.controller.auth;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.bean.ShareResult;
import com.umeng.socialize.bean.ShareParams;
import com.umeng.socialize.common.SocializeAsyncTask;
import com.umeng.socialize.controller.listener.ShareListener;
import com.umeng.socialize.utils.UiUtils;

class ShareTask extends SocializeAsyncTask
{

	private final String userId;
	private final String platformName;
	private final Context context;
	private final UMShareMsg shareMsg;
	private final ShareListener listener;
	private final SHARE_MEDIA media;
	final ShareController2 controller;

	ShareTask(ShareController2 controller, ShareListener listener,String platformName, String userId,Context context, UMShareMsg shareMsg, SHARE_MEDIA media)
	{
		this.controller = controller;
		this.listener = listener;
		this.platformName = platformName;
		this.userId = userId;
		this.context = context;
		this.shareMsg = shareMsg;
		this.media = media;
	}

	@Override
	protected Object runInBackground()
	{
		return this.buildResult();
	}

	protected ShareResult buildResult()
	{
		ShareResult shareResult = null;
		// The single platform/user pair is wrapped in a one-element array, because performShare
		// takes a list of targets.
		ShareParams shareParams = new ShareParams(this.platformName, this.userId);
		
		if (controller.isAuthorized(this.context)) 
		{
			shareResult = controller.performShare(this.context, new ShareParams[]{shareParams},
					this.shareMsg);
			// A null result from performShare becomes status -102, so handleResult always receives
			// a result object.
			if (shareResult == null)
			{
				shareResult = new ShareResult(-102);
			}
		}
		else
		{
			shareResult = new ShareResult(-104);
			if (media != null)
			{
				// When a media is given, its platform status replaces the overall -104 unless that
				// platform status is -102.
				int extStatus = shareResult.getPlatformStatus(media);
				if (-102 != extStatus)
				{
					shareResult.setStatus(extStatus);
				}
			}
		}
		return shareResult;
	}

	protected void handleResult(ShareResult shareResult)
	{
		super.onPostExecute(shareResult);
		// The platform is rebuilt from platformName, the same name the share params used, not
		// taken from the media field.
		SHARE_MEDIA platform = SHARE_MEDIA.fromName(this.platformName);
		
		int stCode = shareResult.getPlatformStatus(platform);

		if (stCode != 200)
		{
			UiUtils.showStatusTip(this.context, platform, stCode);
		}
		
		if(this.listener != null)
		{
			this.listener.onComplete(platform, stCode, controller.shareConfig);
		}
		// Callback-manager listeners are notified only when the config enables callbacks, matching
		// the check in onPreExecute.
		if (controller.shareConfig.isCallbackEnabled())
		{
			controller.callbackManager.notifyComplete(ShareListener.class, platform, stCode, controller.shareConfig);
		}

		// Teardown order: the finish notice goes out first, then registered listeners are dropped
		// and the controller is reset. The sharing flag is cleared last, after every callback has
		// seen the status.
		controller.notifyShareFinished(this.context, (ShareController) controller.shareController);
		controller.callbackManager.resetListeners();
		controller.reset();
		controller.shareConfig.setSharing(false);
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
		if (controller.shareConfig.isCallbackEnabled())
		{
			controller.callbackManager.notifyStart(ShareListener.class);
		}
	}
}
