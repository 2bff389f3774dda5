/*
 * Loads the current user's info in the background via ShareController.getUserInfo. When the config
 * enables user-center sync, it first reconciles locally stored platform identities and the default
 * platform with the server's user center. Sync errors are logged and never keep the result from
 * the listener. A SocializeException or a null response becomes onComplete(-102, null).
 * onPreExecute calls onStart, and onPostExecute passes the status code and user center.
 */
package com.umeng.socialize.controller.auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.UserCenter;
import com.umeng.socialize.common.SocializeAsyncTask;
import com.umeng.socialize.controller.listener.UserCenterListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.net.UserInfoResponse;
import com.umeng.socialize.utils.DefaultPlatformHelper;
import com.umeng.socialize.utils.OauthHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

class UserInfoTask extends SocializeAsyncTask {
	private final Context context;
	private final ShareController shareController;
	private final UserCenterListener listener;
	final SocializeController socializeController;

	UserInfoTask(final SocializeController socializeController,
			final UserCenterListener listener, final ShareController shareController,
			final Context context) {
		this.socializeController = socializeController;
		this.listener = listener;
		this.shareController = shareController;
		this.context = context;
	}

	// Aligns the locally stored usids and the default platform with the server's user center.
	private void syncUserCenter(Context context, UserCenter centerInfo) {
		// maps holds the platforms from OauthHelper.getAuthenticatedPlatforms, and each server
		// account with a usid removes its platform, so what remains is cleared locally. Example:
		// if maps holds WEIXIN and QQ and the server lists only QQ with a usid, WEIXIN's usid and
		// token are removed.
		if (centerInfo.accounts != null) {
			Map maps = OauthHelper.getAuthenticatedPlatforms(context);
			for (SnsAccount account : (List<SnsAccount>) centerInfo.accounts) {
				// The try sits inside the loop, so a failing account is logged and the remaining
				// accounts are still processed.
				try {
					// An account without a usid saves nothing and does not keep its platform from
					// being cleared.
					if (!TextUtils.isEmpty(account.getUsid())) {
						SHARE_MEDIA platform = SHARE_MEDIA.fromString(account.getPlatform());
						// The server usid is saved only when the platform is not already
						// authenticated locally, so an existing local identity is kept.
						if (platform != null
								&& !OauthHelper.isAuthenticated(context, platform)) {
							OauthHelper.saveUsid(context, platform,
									account.getUsid());
						}

						if (platform != null && maps.containsKey(platform)) {
							maps.remove(platform);
						}

					}
				} catch (Exception e) {
					Log.w(SocializeController.TAG,
							"Sync user center failed..", e);
				}
			}

			if (maps.size() > 0) {
				for (SHARE_MEDIA platform : (Set<SHARE_MEDIA>) maps.keySet()) {
					OauthHelper.removeUsid(context, platform);
					OauthHelper.removeToken(context, platform);
				}
			}

		}

		// The server's default account replaces the stored default platform when none is stored or
		// when it names a different platform.
		if (centerInfo.defaultAccount != null) {
			SHARE_MEDIA platform = SHARE_MEDIA.fromString(centerInfo.defaultAccount
					.getPlatform());
			boolean need_sync = false;
			if (DefaultPlatformHelper.hasDefaultPlatform(context)) {
				SHARE_MEDIA shared = DefaultPlatformHelper.getDefaultPlatform(context);
				// A null platform from fromString leaves an existing stored default untouched.
				if (platform != null && platform != shared) {
					need_sync = true;
				}
			} else {
				need_sync = true;
			}
			if (need_sync) {
				DefaultPlatformHelper.saveDefaultPlatform(context, platform.toString());
			}
		}
	}

	@Override
	protected Object runInBackground() {
		return fetchUserInfo();
	}

	protected UserInfoResponse fetchUserInfo() {
		UserInfoResponse userInfo;
		try {
			userInfo = shareController.getUserInfo(context);
			if (userInfo != null) {
				try {
					// Sync runs only when the response carries a user center and the config has
					// sync enabled; a failure keeps userInfo intact.
					if (userInfo.userCenter != null
							&& socializeController.getConfig().isSyncUserCenter()) {
						syncUserCenter(this.context, userInfo.userCenter);
					}
				} catch (Exception e) {
					Log.w(SocializeController.TAG,
							"Sync user center failed..", e);
				}
			}
		} catch (SocializeException e) {
			Log.e(SocializeController.TAG, e.toString());
			userInfo = null;
		}
		return userInfo;
	}

	protected void handleUserInfo(final UserInfoResponse userInfo) {
		super.onPostExecute(userInfo);
		if (listener != null) {
			if (userInfo != null) {
				listener.onComplete(userInfo.statusCode, userInfo.userCenter);
			} else {
				// Null arrives from a caught SocializeException or from ShareController returning
				// null offline.
				listener.onComplete(-102, null);
			}

		}
	}

	@Override
	protected void onPostExecute(final Object result) {
		this.handleUserInfo((UserInfoResponse) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (listener != null) {
			listener.onStart();
		}
	}
}
