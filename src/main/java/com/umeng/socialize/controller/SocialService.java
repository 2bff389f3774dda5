package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareType;
import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.bean.ShareContent;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SnsPlatform;
import com.umeng.socialize.bean.SocializeConfig;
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

/**
 * 社会化分享服务：分享内容与媒体、分享到平台、平台授权与数据、评论与好友、用户中心及配置。
 */
public interface SocialService {
	void dismissShareBoard();

	boolean isShareBoardShowing();

	SocializeConfig getConfig();

	boolean hasSnsMap();

	boolean hasSessionId();

	void shareTo(Activity activity, SHARE_MEDIA platform, String purpose, byte[] content);

	void openShare(Activity activity, ShareListener listener);

	void shareData(Activity activity, String purpose, byte[] content);

	void openShareBoard(Activity activity, boolean isOauth);

	void directShare(Context context, SHARE_MEDIA platform, MultiShareListener listener, String... imagePaths);

	void shareToPlatform(Context context, SHARE_MEDIA platform, ShareListener listener);

	void authorizeAndFetch(Context context, SHARE_MEDIA platform, DataListener listener);

	void doOauth(Context context, SHARE_MEDIA platform, AuthListener listener);

	void getPlatformData(Context context, SHARE_MEDIA platform, MapListener listener);

	void postComment(Context context, UMComment comment, ShareListener listener, SHARE_MEDIA... platforms);

	void requestAccountInfo(Context context, SnsAccount account, DataListener listener);

	void requestShareContent(Context context, ShareContent localContent, DataListener listener);

	void requestUserInfo(Context context, FetchUserListener listener, long uid);

	void requestPlatformInfo(Context context, PlatformInfoListener listener, SHARE_MEDIA target);

	void requestCurrentUser(Context context, UserCenterListener listener);

	void loadConfig(Context context, ConfigListener listener);

	void shareToPlatforms(Context context, ShareListener listener, SHARE_MEDIA... targets);

	void loadSharedInfo(Context context, DataListener listener);

	void getPlatforms(Context context, MapListener listener);

	void shareByType(Context context, String shareType, SHARE_MEDIA platform, ShareListener listener);

	void shareWithPurpose(Context context, String shareType, String purpose, SHARE_MEDIA platform, ShareListener listener);

	void shareMessage(Context context, String shareType, String purpose, UMShareMsg extra, ShareListener listener);

	void setSupportedPlatforms(Context context, int... spportedPaltforms);

	void getPlatformsFor(Context context, SHARE_MEDIA[] targets, MapListener listener);

	void setShareType(ShareType shareType);

	void setConfig(SocializeConfig socialSNSHelper);

	void registerEventListener(SocializeEventListener listener);

	void setShareImage(UMImage shareMedia);

	void postDirectShare(Context context, SHARE_MEDIA platform, ShareListener listener);

	void requestPlatformToken(Context context, SHARE_MEDIA platform, DataListener listener);

	void loadFriends(Context context, DataListener listener);

	void setAppId(SHARE_MEDIA platform, String appId);

	void setGlobalConfig(SocializeConfig socialSNSHelper);

	boolean addPlatform(SnsPlatform account);

	boolean addPlatformAt(SnsPlatform account, int position);

	void loadFollowers(Context context, DataListener listener);

	boolean setShareMedia(UMediaObject shareMedia);

	void requestStatus(Context context, DataListener listener);

	void requestUserCenter(Context context, DataListener listener);

	boolean removePlatform(SnsPlatform account);

	void setLogEnabled(Context context, boolean isDebug);

	void openCommentPage(Context context);

	void openUserCenter(Context context);

	void setShareUrl(String url);

	void setDescription(String desc);

	void setNickName(String title);

	void setDefaultAppId(String icon);
}
