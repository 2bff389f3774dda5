/*
 * Stand-in for the Umeng social SDK's share, sign-in, account, comment and friend services (see
 * BaseController). A share to a platform whose own handler is registered (the SMS composer,
 * WeChat) goes to that handler; any other share is reported not sent. Sign-in refuses, no share
 * board or web page opens, and every query answers NOT_SENT without data.
 */
package com.umeng.socialize.controller.auth;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareContent;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.listener.AuthListener;
import com.umeng.socialize.controller.listener.ConfigListener;
import com.umeng.socialize.controller.listener.DataListener;
import com.umeng.socialize.controller.listener.FetchUserListener;
import com.umeng.socialize.controller.listener.MapListener;
import com.umeng.socialize.controller.listener.ShareHandler;
import com.umeng.socialize.controller.listener.ShareListener;
import com.umeng.socialize.controller.listener.SocializeEventListener;
import com.umeng.socialize.exception.SocializeException;

class RemoteService {
    private final ShareEntity entity;

    RemoteService(ShareEntity entity) {
        this.entity = entity;
    }

    private void notSent(SHARE_MEDIA platform, ShareListener listener) {
        if (listener != null) {
            listener.onStart();
            listener.onComplete(platform, BaseController.NOT_SENT, entity);
        }
    }

    private void noData(DataListener listener) {
        if (listener != null) {
            listener.onStart();
            listener.onComplete(BaseController.NOT_SENT, entity);
        }
    }

    private static void noData(MapListener listener) {
        if (listener != null) {
            listener.onStart();
            listener.onComplete(BaseController.NOT_SENT, null);
        }
    }

    void shareToPlatform(Context context, SHARE_MEDIA platform, ShareListener listener) {
        SocializeConfig config = entity.getConfig() != null ? entity.getConfig() : SocializeConfig.getDefaultConfig();
        ShareHandler handler = config.getShareHandler(platform);
        if (handler != null) {
            handler.share(context, entity, listener);
        } else {
            notSent(platform, listener);
        }
    }

    void postDirectShare(Context context, SHARE_MEDIA platform, ShareListener listener) {
        shareToPlatform(context, platform, listener);
    }

    void shareToPlatforms(Context context, ShareListener listener, SHARE_MEDIA... targets) {
        for (SHARE_MEDIA platform : targets) {
            shareToPlatform(context, platform, listener);
        }
    }

    void shareByType(Context context, String shareType, SHARE_MEDIA platform, ShareListener listener) {
        notSent(platform, listener);
    }

    void shareWithPurpose(Context context, String shareType, String purpose, SHARE_MEDIA platform,
            ShareListener listener) {
        notSent(platform, listener);
    }

    void shareMessage(Context context, String shareType, String purpose, UMShareMsg extra, ShareListener listener) {
        notSent(SHARE_MEDIA.GENERIC, listener);
    }

    void openShare(Activity activity, ShareListener listener) {
        notSent(SHARE_MEDIA.GENERIC, listener);
    }

    void shareTo(Activity activity, SHARE_MEDIA platform, String purpose, byte[] content) {
    }

    void shareData(Activity activity, String purpose, byte[] content) {
    }

    void openShareBoard(Activity activity, boolean isOauth) {
    }

    void dismissShareBoard() {
    }

    boolean isShareBoardShowing() {
        return false;
    }

    void registerEventListener(SocializeEventListener listener) {
    }

    void openCommentPage(Context context) {
    }

    void openUserCenter(Context context) {
    }

    void doOauth(Context context, SHARE_MEDIA platform, AuthListener listener) {
        if (listener != null) {
            listener.onAuthStart(platform);
            listener.onAuthError(new SocializeException(BaseController.NOT_SENT, "sign-in is not available"), platform);
        }
    }

    void authorizeAndFetch(Context context, SHARE_MEDIA platform, DataListener listener) {
        noData(listener);
    }

    void getPlatforms(Context context, MapListener listener) {
        noData(listener);
    }

    void getPlatformsFor(Context context, SHARE_MEDIA[] targets, MapListener listener) {
        noData(listener);
    }

    void fetchShareContent(Context context, ShareContent localContent, DataListener listener) {
        noData(listener);
    }

    void loadConfig(Context context, ConfigListener listener) {
        if (listener != null) {
            listener.onStart();
            listener.onComplete(BaseController.NOT_SENT, null);
        }
    }

    void setSupportedPlatforms(Context context, int... platforms) {
    }

    void fetchAccountInfo(Context context, SnsAccount account, DataListener listener) {
        noData(listener);
    }

    void fetchPlatformToken(Context context, SHARE_MEDIA platform, DataListener listener) {
        noData(listener);
    }

    void fetchUserCenter(Context context, DataListener listener) {
        noData(listener);
    }

    void loadUserInfo(Context context, FetchUserListener listener, long uid) {
        if (listener != null) {
            listener.onStart();
            listener.onComplete(BaseController.NOT_SENT, null);
        }
    }

    void postComment(Context context, UMComment comment, ShareListener listener, SHARE_MEDIA... platforms) {
        notSent(SHARE_MEDIA.GENERIC, listener);
    }

    void setLogEnabled(Context context, boolean isDebug) {
    }

    void loadSharedInfo(Context context, DataListener listener) {
        noData(listener);
    }

    void loadFriends(Context context, DataListener listener) {
        noData(listener);
    }

    void loadFollowers(Context context, DataListener listener) {
        noData(listener);
    }
}
