/*
 * Handles the outcome of an authorization attempt for the controller, and every outcome first
 * dismisses the controller's progress dialog. A completion with a non-empty uid saves that uid for
 * the platform. If the controller's pendingUserInfo flag is set, the flag is consumed and a
 * user-info fetch runs. Otherwise the share listener is registered and the share intent is
 * launched.
 */
package com.umeng.socialize.controller.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.AuthListener;
import com.umeng.socialize.controller.listener.ShareListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.utils.UiUtils;

class AuthResultListener implements AuthListener
{
	private final Intent shareIntent;
	private final ShareListener listener;
	private final Context context;
	final ShareController2 controller;

	AuthResultListener(ShareController2 controller, Context context,
			ShareListener listener, Intent mShareIntent)
	{
		this.controller = controller;
		this.context = context;
		this.listener = listener;
		this.shareIntent = mShareIntent;
	}

	@Override
	public void onComplete(Bundle bundle, SHARE_MEDIA platform)
	{
		UiUtils.dismissDialog(controller.progressDialog);
		String uid = bundle.getString("uid");
		
		// A missing or empty uid ends the call once the dialog is dismissed: nothing is saved, no
		// listener is registered and no activity is started.
		if (!TextUtils.isEmpty( uid )) {
		    OauthHelper.saveUid(context, platform, uid);
		    Log.d( controller.logTag , "do oauth successed " + platform);
		    if (controller.pendingUserInfo) {
                // The flag is cleared before the fetch, so a later completion takes the
                // share-intent path instead of fetching again.
                controller.pendingUserInfo = false;
                controller.fetchUserInfo(context, uid, platform, listener);
            }else {
                // A null listener is skipped. Otherwise it goes into the callback manager before
                // the share screen starts.
                if(listener != null){
                    controller.callbackManager.registerListener(listener);
                }
                context.startActivity(shareIntent);
            }
		}
		
	}

	@Override
	public void onError(SocializeException exception, SHARE_MEDIA platform)
	{
		UiUtils.dismissDialog(controller.progressDialog);
	}

	@Override
	public void onCancel(SHARE_MEDIA platform)
	{
		UiUtils.dismissDialog(controller.progressDialog);
	}

	@Override
	public void onAbort(SHARE_MEDIA platform)
	{
		UiUtils.dismissDialog(controller.progressDialog);
	}

}
