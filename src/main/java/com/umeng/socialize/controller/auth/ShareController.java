/*
 * Wraps BaseController operations behind a network check. Each guarded method calls
 * isNetworkAvailable first; when that is false, it skips the inherited call or service and
 * produces a fixed fallback instead. Synchronous overrides fall back to null, an empty string,
 * ShareResult(-104) or status -102. Callback methods call the listener's onComplete with -104 and
 * either the shared entity or a new empty HashMap. The forwards to the comment and friend services
 * run with no check. SocializeController extends this class and reaches most of these methods
 * through super.
 */
package com.umeng.socialize.controller.auth;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.bean.ShareResult;
import com.umeng.socialize.bean.ShareParams;
import com.umeng.socialize.bean.ShareContent;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.controller.listener.MapListener;
import com.umeng.socialize.controller.listener.DataListener;
import com.umeng.socialize.controller.listener.FetchUserListener;
import com.umeng.socialize.controller.listener.ShareListener;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.net.PlatformInfoResponse;
import com.umeng.socialize.net.ShareResponse;
import com.umeng.socialize.net.UserInfoResponse;

import java.util.HashMap;

/**
 * 授权和下载数据控制类
 */
public class ShareController extends BaseController {
	public ShareController(ShareEntity socializeConfig) {
		super(socializeConfig);
	}

	@Override
	public ShareResult postShare(Context context, ShareParams params,
			String... platforms) {
		ShareResult result = null;
		if (isNetworkAvailable(context)) {
			// A null from the base call is replaced with ShareResult(-102), and the offline branch
			// builds ShareResult(-104), so postShare never returns null.
			result = super.postShare(context, params, platforms);
			if (result == null) {
				result = new ShareResult(-102);
			}
		} else {
			result = new ShareResult(-104);
		}
		return result;
	}

	@Override
	public ShareResponse getShareApi(Context context, ShareParams shareParams) {
		ShareResponse shareApi = null;
		if (isNetworkAvailable(context)) {
			shareApi = super.getShareApi(context, shareParams);
		}
		return shareApi;
	}

	@Override
	public String uploadImage(Context context, UMediaObject umo, String url) {
		// With no network the caller receives an empty string rather than null.
		String image_id = "";
		if (isNetworkAvailable(context)) {
			image_id = super.uploadImage(context, umo, url);
		}
		return image_id;
	}

	protected void loadUserInfo(Context context, long uid,
			FetchUserListener listener) {
		// There is no network check here, and the uid argument moves to the last position for the
		// comment service.
		commentService.loadUserInfo(context, listener, uid);
	}

	protected void authorizeAndFetch(Context context, SHARE_MEDIA platform,
			DataListener listener) {
		if (isNetworkAvailable(context)) {
			authService.authorizeAndFetch(context, platform, listener);
		} else {
			// The listener is called at once on the caller's thread, and it is dereferenced
			// without a null check, so callers must pass one.
			listener.onComplete(-104, entity);
		}
	}

	public void postComment(Context context, UMComment comment, ShareListener listener,
			SHARE_MEDIA... platforms) {
		commentService.postComment(context, comment, listener, platforms);
	}

	protected void loadSharedInfo(Context context, DataListener listener) {
		friendService.loadSharedInfo(context, listener);
	}

	public void getPlatforms(Context context, MapListener listener) {
		if (isNetworkAvailable(context)) {
			authService.getPlatforms(context, listener);
		} else {
			// Offline callers receive an empty map rather than null, so code that reads the result
			// needs no null check.
			listener.onComplete(-104, new HashMap<>());
		}
	}

	public void getPlatformsFor(Context context, SHARE_MEDIA[] targets,
			MapListener listener) {
		if (isNetworkAvailable(context)) {
			authService.getPlatformsFor(context, targets, listener);
		} else {
			listener.onComplete(-104, new HashMap<>());
		}
	}

	protected void fetchAccountInfo(Context context, SnsAccount account, DataListener listener) {
		if (isNetworkAvailable(context)) {
			accountService.fetchAccountInfo(context, account, listener);
		} else {
			listener.onComplete(-104, entity);
		}
	}

	public void fetchShareContent(Context context, ShareContent localContent,
			DataListener listener) {
		if (isNetworkAvailable(context)) {
			authService.fetchShareContent(context, localContent, listener);
		} else {
			listener.onComplete(-104, entity);
		}
	}

	protected void loadFriends(Context context, DataListener listener) {
		friendService.loadFriends(context, listener);
	}

	@Override
	public PlatformInfoResponse getPlatformInfo(Context context,
			SHARE_MEDIA platform, String uid) {
		// Returns null offline; PlatformInfoTask turns that null into a -102 callback.
		PlatformInfoResponse info = null;
		if (isNetworkAvailable(context)) {
			info = super.getPlatformInfo(context, platform, uid);
		}
		return info;
	}

	protected void fetchPlatformToken(Context context, SHARE_MEDIA platform,
			DataListener listener) {
		if (isNetworkAvailable(context)) {
			accountService.fetchPlatformToken(context, platform, listener);
		} else {
			listener.onComplete(-104, entity);
		}
	}

	protected void loadFollowers(Context context, DataListener listener) {
		friendService.loadFollowers(context, listener);
	}

	protected void fetchUserCenter(Context context, DataListener listener) {
		if (isNetworkAvailable(context)) {
			accountService.fetchUserCenter(context, listener);
		} else {
			listener.onComplete(-104, entity);
		}
	}

	protected void setLogEnabled(Context context, boolean isDebug) {
		commentService.setLogEnabled(context, isDebug);
	}

	@Override
	public UserInfoResponse getUserInfo(Context context) {
		UserInfoResponse info = null;
		if (isNetworkAvailable(context)) {
			info = super.getUserInfo(context);
		}
		return info;
	}

	@Override
	public int checkLogin(Context context) {
		// The -102 default is returned untouched when there is no network, so the base check never
		// runs in that case.
		int status_code = -102;
		if (isNetworkAvailable(context)) {
			status_code = super.checkLogin(context);

		}
		return status_code;
	}

	@Override
	public int getStatus(Context context) {
		// Uses the same -102 offline default as checkLogin.
		int status_code = -102;
		if (isNetworkAvailable(context)) {
			status_code = super.getStatus(context);
		}
		return status_code;
	}

}
