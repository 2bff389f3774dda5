/*
 * Serves as the SocialService facade. Share-board and share actions go straight to shareService,
 * and account and auth calls go through ShareController's network-checked methods via super.
 * Lookups that run as tasks (CommentTask, ShareActionTask, PlatformInfoTask, UserInfoTask,
 * StatusTask) receive this controller and are started with startTask. Configuration comes from the
 * entity's own SocializeConfig when it has one, and otherwise from a class-wide cached config that
 * setGlobalConfig replaces. Setters store the share type, media, URL, description and nick name on
 * the entity inherited from the base controller.
 */
package com.umeng.socialize.controller.auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareType;
import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.bean.ShareResult;
import com.umeng.socialize.bean.ShareParams;
import com.umeng.socialize.bean.ShareContent;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SnsPlatform;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.controller.SocialService;
import com.umeng.socialize.controller.listener.ConfigListener;
import com.umeng.socialize.controller.listener.MapListener;
import com.umeng.socialize.controller.listener.MultiShareListener;
import com.umeng.socialize.controller.listener.DataListener;
import com.umeng.socialize.controller.listener.FetchUserListener;
import com.umeng.socialize.controller.listener.AuthListener;
import com.umeng.socialize.controller.listener.PlatformInfoListener;
import com.umeng.socialize.controller.listener.ShareListener;
import com.umeng.socialize.controller.listener.SocializeEventListener;
import com.umeng.socialize.controller.listener.UserCenterListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.net.utils.EncryptHelper;
import com.umeng.socialize.sso.SsoHandler;
import com.umeng.socialize.utils.ListenerUtils;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.HashMap;
import java.util.Map;

public final class SocializeController extends ShareController
		implements SocialService {
	/**
	 * Log tag shared by this class and the task classes in this package.
	 */
	static final String TAG = SocializeController.class.getName();
	/**
	 * Because this field is static, every instance shares it, and getConfig falls back to it
	 * whenever the entity has no config.
	 */
	private static SocializeConfig cachedConfig = SocializeConfig.getDefaultConfig();
	@SuppressWarnings("rawtypes")
	public static volatile Map pendingShares = new HashMap<Object, Object>();

	public SocializeController(ShareEntity socializeConfig) {
		super(socializeConfig);
	}

	@Override
	public void dismissShareBoard() {
		shareService.dismissShareBoard();
		return;
	}

	@Override
	public boolean isShareBoardShowing() {
		return shareService.isShareBoardShowing();
	}

	@Override
	public SocializeConfig getConfig() {
		SocializeConfig config = null;
		// An entity-level config always wins over the global one. The cached default is rebuilt
		// only if cachedConfig has become null.
		if (entity.getConfig() == null) {
			if (cachedConfig == null) {
				cachedConfig = SocializeConfig.getDefaultConfig();
			}
			config = cachedConfig;
		} else {
			config = entity.getConfig();
		}
		return config;
	}

	@Override
	public boolean hasSnsMap() {
		// Returns false both when the entity is null and when it yields no SNS map.
		return entity != null && entity.toSnsMap() != null;
	}

	@Override
	public boolean hasSessionId() {
		// Null and empty session ids both count as absent.
		return entity != null
				&& !TextUtils.isEmpty(entity.getSessionId());
	}

	@Override
	public void shareTo(Activity activity, SHARE_MEDIA platform, String purpose,
			byte[] content) {
		shareService.shareTo(activity, platform, purpose, content);
		return;
	}

	@Override
	public void openShare(Activity activity, ShareListener listener) {
		shareService.openShare(activity, listener);
		return;
	}

	@Override
	public void shareData(Activity activity, String purpose, byte[] content) {
		shareService.shareData(activity, purpose, content);
		return;
	}

	@Override
	public void openShareBoard(Activity activity, boolean isOauth) {
		shareService.openShareBoard(activity, isOauth);
		return;
	}

	@Override
	public void directShare(final Context context, final SHARE_MEDIA platform,
			final MultiShareListener listener, final String... imagePaths) {

		// Without a valid token no task starts. The listener gets onStart and then onComplete with
		// ShareResult(-101), code -101 and the entity, all synchronously.
		if (!OauthHelper.isTokenValid(context, platform)) {
			if (listener != null) {
				listener.onStart();
				listener.onComplete(
						new ShareResult(-101),
						-101,
						entity);
			}

		} else {
			// The usid stored for the platform becomes the ShareParams identity given to
			// CommentTask, together with the image paths.
			String appId = OauthHelper.getUsid(context, platform);
			ShareParams params = new ShareParams(platform.toString(), appId);
			CommentTask task = new CommentTask(this, listener, this,
					context, params, imagePaths, platform);
			task.startTask();
		}

	}

	@Override
	public void shareToPlatform(Context context, SHARE_MEDIA platform, ShareListener listener) {
		shareService.shareToPlatform(context, platform, listener);
		return;
	}

	@Override
	public void authorizeAndFetch(final Context context, SHARE_MEDIA platform,
			DataListener listener) {
		super.authorizeAndFetch(context, platform, listener);
	}

	@Override
	public void doOauth(Context context, SHARE_MEDIA platform,
			AuthListener listener) {
		authService.doOauth(context, platform, listener);
	}

	@Override
	public void getPlatformData(final Context context, SHARE_MEDIA platform,
			MapListener listener) {
		final MapListener pListener;
		// A null listener is replaced with one from ListenerUtils, so every branch below can call
		// pListener without checks.
		if (listener == null) {
			pListener = ListenerUtils.createDataListener();
		} else {
			pListener = listener;
		}

		// FACEBOOK skips the authentication check and always reaches the SsoHandler branch. Any
		// other unauthenticated platform completes with -101 at once, for example an
		// unauthenticated QQ.
		if (!OauthHelper.isAuthenticated(context, platform)
				&& platform != SHARE_MEDIA.FACEBOOK) {
			pListener.onStart();
			pListener.onComplete(-101, null);
		} else if (SHARE_MEDIA.WEIXIN != platform && SHARE_MEDIA.WEIXIN_CIRCLE != platform
				&& SHARE_MEDIA.QQ != platform && SHARE_MEDIA.FACEBOOK != platform) {
			// Reached by authenticated platforms other than WEIXIN, WEIXIN_CIRCLE, QQ and
			// FACEBOOK, which fetch their data through a ShareActionTask; those four are served by
			// their registered SsoHandler instead.
			String appId = OauthHelper.getUsid(context, platform);
			ShareParams params = new ShareParams(platform.toString(), appId);
			ShareActionTask task = new ShareActionTask(this, pListener,
					this, context, params);
			task.startTask();
		} else {
			// The handler is looked up by platform key in whatever config getConfig returns, the
			// entity's own or the global one.
			SsoHandler snsAccount = this.getConfig().getSsoHandler(platform
					.getPlatformKey());
			if (snsAccount != null) {
				snsAccount.getPlatformData(pListener);
			} else {
				// Without a registered handler, only a warning naming the platform is logged and
				// pListener receives no call.
				Log.w("", "请添加" + platform.toString() + "平台");
			}
		}
	}

	@Override
	public void postComment(Context context, UMComment comment, ShareListener listener,
			SHARE_MEDIA... platforms) {
		super.postComment(context, comment, listener, platforms);
	}

	@Override
	public void requestAccountInfo(Context context, SnsAccount account, DataListener listener) {
		super.fetchAccountInfo(context, account, listener);
	}

	@Override
	public void requestShareContent(Context context, ShareContent localContent,
			DataListener listener) {
		super.fetchShareContent(context, localContent, listener);
	}

	@Override
	public void requestUserInfo(Context context, FetchUserListener listener, long uid) {
		super.loadUserInfo(context, uid, listener);
	}

	@Override
	public void requestPlatformInfo(final Context context, final PlatformInfoListener listener,
			final SHARE_MEDIA target) {
		// With no stored usid, the listener gets onStart and onComplete(-101, null) and no task is
		// created.
		String appId = OauthHelper.getUsid(context, target);
		if (TextUtils.isEmpty(appId)) {
			if (listener != null) {
				listener.onStart();
			}

			if (listener != null) {
				listener.onComplete(-101, null);
			}
			return;
		}

		// The usid becomes the task's shareKey, which is passed on to getPlatformInfo as the uid.
		PlatformInfoTask task = new PlatformInfoTask(this, listener,
				this, context, target, appId);
		task.startTask();
	}

	@Override
	public void requestCurrentUser(final Context context, final UserCenterListener listener) {
		// There is no precheck here: UserInfoTask itself reports -102 when the fetch yields null.
		UserInfoTask task = new UserInfoTask(this, listener,
				this, context);

		task.startTask();
	}

	@Override
	public void loadConfig(Context context, ConfigListener listener) {
		accountService.loadConfig(context, listener);
	}

	@Override
	public void shareToPlatforms(Context context, ShareListener listener,
			SHARE_MEDIA... targets) {
		shareService.shareToPlatforms(context, listener, targets);
	}

	@Override
	public void loadSharedInfo(Context context, DataListener listener) {
		super.loadSharedInfo(context, listener);
	}

	@Override
	public void getPlatforms(Context context, MapListener listener) {
		super.getPlatforms(context, listener);
	};

	@Override
	public void shareByType(Context context, String shareType, SHARE_MEDIA platform,
			ShareListener listener) {
		shareService.shareByType(context, shareType, platform, listener);
		return;
	}

	@Override
	public void shareWithPurpose(Context context, String shareType, String purpose,
			SHARE_MEDIA platform, ShareListener listener) {
		shareService.shareWithPurpose(context, shareType, purpose, platform, listener);
		return;
	}

	@Override
	public void shareMessage(Context context, String shareType, String purpose,
			UMShareMsg extra, ShareListener listener) {
		shareService.shareMessage(context, shareType, purpose, extra, listener);
		return;
	}

	@Override
	public void setSupportedPlatforms(Context context, int... spportedPaltforms) {
		accountService.setSupportedPlatforms(context, spportedPaltforms);
		return;
	}

	@Override
	public void getPlatformsFor(Context context, SHARE_MEDIA[] targets,
			MapListener listener) {
		super.getPlatformsFor(context, targets, listener);
	}

	@Override
	public void setShareType(ShareType shareType) {
		entity.setShareType(shareType);
	}

	@Override
	public void setConfig(SocializeConfig socialSNSHelper) {
		// A null config is ignored, so the entity keeps its previous one.
		if (socialSNSHelper != null) {
			entity.setConfig(socialSNSHelper);
		}
	}

	@Override
	public void registerEventListener(SocializeEventListener listener) {
		shareService.registerEventListener(listener);
	}

	@Override
	public void setShareImage(UMImage shareMedia) {
		entity.setMedia(shareMedia);
	}

	@Override
	public void postDirectShare(Context context, SHARE_MEDIA platform,
			ShareListener listener) {
		shareService.postDirectShare(context, platform, listener);
	}

	@Override
	public void requestPlatformToken(Context context, SHARE_MEDIA platform,
			DataListener listener) {
		super.fetchPlatformToken(context, platform, listener);
	}

	@Override
	public void loadFriends(Context context, DataListener listener) {
		super.loadFriends(context, listener);
	}

	@Override
	public void setAppId(SHARE_MEDIA platform, String appId) {
		// The static call stores the app id on ShareEntity for the whole class, not on this
		// controller's entity.
		ShareEntity.setAppId(platform, appId);
	}

	@Override
	public void setGlobalConfig(SocializeConfig socialSNSHelper) {
		// Null is ignored. A new global config affects only controllers whose entity has no config
		// of its own.
		if (socialSNSHelper != null) {
			cachedConfig = socialSNSHelper;
		}
	}

	@Override
	public boolean addPlatform(SnsPlatform account) {
		// Changes whichever config getConfig returns, which may be the shared global one and so be
		// visible to other controllers.
		return this.getConfig().addPlatform(account);
	}

	@Override
	public boolean addPlatformAt(SnsPlatform account, int position) {
		return this.getConfig().addPlatformAt(account,
				position);
	}

	@Override
	public void loadFollowers(Context context, DataListener listener) {
		super.loadFollowers(context, listener);
	}

	@Override
	public boolean setShareMedia(UMediaObject shareMedia) {
		boolean hasSet = true;
		// Null clears the media and still returns true; invalid media leaves the previous media in
		// place and returns false.
		if (shareMedia == null) {
			entity.setMedia(null);
		} else if (shareMedia.isValid()) {
			entity.setMedia(shareMedia);
		} else {
			Log.w(TAG, "unable set share media.type is no support.");
			hasSet = false;
		}
		return hasSet;
	}

	@Override
	public void requestStatus(Context context, DataListener listener) {
		// Sets the EncryptHelper password from this context's app key before the status task
		// starts.
		EncryptHelper.setPassword(SocializeUtils.getAppKey(context));
		StatusTask task = new StatusTask(this, listener, this, context);
		task.startTask();
	}

	@Override
	public void requestUserCenter(Context context, DataListener listener) {
		super.fetchUserCenter(context, listener);
	}

	@Override
	public boolean removePlatform(SnsPlatform account) {
		return this.getConfig().removePlatform(account);
	}

	@Override
	public void setLogEnabled(Context context, boolean isDebug) {
		super.setLogEnabled(context, isDebug);
	}

	@Override
	public void openCommentPage(Context context) {
		shareService.openCommentPage(context);
	}

	@Override
	public void openUserCenter(Context context) {
		shareService.openUserCenter(context);
	}

	@Override
	public void setShareUrl(String url) {
		entity.setShareUrl(url);
	}

	@Override
	public void setDescription(String desc) {
		entity.description = desc;
	}

	@Override
	public void setNickName(String title) {
		entity.setNickName(title);
	}

	@Override
	public void setDefaultAppId(String icon) {
		// Routed through setAppId with SHARE_MEDIA.GENERIC, so the value lands in the class-wide
		// ShareEntity app-id store.
		setAppId(SHARE_MEDIA.GENERIC, icon);
	}

}
