/*
 * Runs an authorization status check as a background task; when the handler reports status 200,
 * the controller's share config is marked as auth-checked for this context.
 */
package com.umeng.socialize.controller.auth;

import android.content.Context;

import com.umeng.socialize.common.SocializeAsyncTask;

class AuthCheckTask extends SocializeAsyncTask {
	private final Context context;
	private final ShareController authHandler;
	final ShareController2 controller;

	AuthCheckTask(ShareController2 controller, ShareController authHandler, Context context) {
		this.controller = controller;
		this.authHandler = authHandler;
		this.context = context;
	}

	
	/**
	 * Only status 200 sets the flag, and any other status leaves it as it was. The method always
	 * returns null because the check's effect is the config flag, not a value.
	 */
	protected Void checkAuthorization() {
		int status = authHandler.checkAuthStatus(this.context);
		if (status == 200) {
			controller.shareConfig.setAuthChecked(this.context, true);
		}
		return null;
	}
	
	@Override
	protected Object runInBackground()
	{
		return this.checkAuthorization();
	}

}
