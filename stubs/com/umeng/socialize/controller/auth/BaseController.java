/*
 * Stand-in for the Umeng social SDK's network controller: the requests to Umeng's social servers
 * (posting a share, uploading an image, platform and user data, login and status checks) and the
 * share, sign-in, account, comment and friend services built on them. No server is reached: a
 * share is reported not sent, sign-in refuses, and every query answers without data. Only the
 * network check is real.
 */
package com.umeng.socialize.controller.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.ShareParams;
import com.umeng.socialize.bean.ShareResult;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.net.PlatformInfoResponse;
import com.umeng.socialize.net.ShareResponse;
import com.umeng.socialize.net.UserInfoResponse;

public class BaseController {
    /** Status of a request that reached no server. */
    public static final int NOT_SENT = -102;

    protected final ShareEntity entity;
    protected final RemoteService shareService;
    protected final RemoteService authService;
    protected final RemoteService accountService;
    protected final RemoteService commentService;
    protected final RemoteService friendService;

    public BaseController(ShareEntity entity) {
        this.entity = entity;
        shareService = authService = accountService = commentService = friendService = new RemoteService(entity);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public ShareResult postShare(Context context, ShareParams params, String... platforms) {
        return new ShareResult(NOT_SENT);
    }

    public ShareResponse getShareApi(Context context, ShareParams shareParams) {
        return null;
    }

    public String uploadImage(Context context, UMediaObject umo, String url) {
        return "";
    }

    public PlatformInfoResponse getPlatformInfo(Context context, SHARE_MEDIA platform, String uid) {
        return null;
    }

    public UserInfoResponse getUserInfo(Context context) {
        return null;
    }

    public int checkLogin(Context context) {
        return NOT_SENT;
    }

    public int getStatus(Context context) {
        return NOT_SENT;
    }

    public int queryStatus(Context context) {
        return NOT_SENT;
    }
}
