/*
 * Stand-in for Sina Weibo's statuses API (an SDK no registry serves): a post is not sent; the listener hears an
 * exception.
 */
package com.sina.weibo.sdk.openapi;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class StatusesAPI {

    public StatusesAPI(Oauth2AccessToken accessToken) {
    }

    public void upload(String content, Bitmap bitmap, String latitude, String longitude, RequestListener listener) {
        listener.onWeiboException(new WeiboException("post not sent"));
    }
}
